/*
 * Holds one notification between two users: sender and receiver ids, a message, a type code, a
 * reference string, status and visibility ints, timestamps as text, and an optional nested Users
 * object for the sender. The receiver is known only by to_user_id, with no nested object. Fields
 * are set one at a time with no cross-checks, so from_user_id and from_users can name different
 * users. As a Serializable class, it can be written only if the nested Users is serializable when
 * set.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

public class Notification implements Serializable {

    private int id;
    private String date_created;
    private String date_modified;
    private int from_user_id;
    private String notification_message;
    private int notification_type_id;
    /**
     * Free text; nothing here parses it or links it to notification_type_id.
     */
    private String reference;
    private int status_id;
    private int to_user_id;
    /**
     * Stored as set, with no range or meaning enforced.
     */
    private int visibility;
    /**
     * Stays null until set, even when from_user_id is nonzero, so check it before dereferencing.
     */
    private Users from_users;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDate_created() {
        return date_created;
    }

    public void setDate_created(String date_created) {
        this.date_created = date_created;
    }

    public String getDate_modified() {
        return date_modified;
    }

    public void setDate_modified(String date_modified) {
        this.date_modified = date_modified;
    }

    public int getFrom_user_id() {
        return from_user_id;
    }

    public void setFrom_user_id(int from_user_id) {
        this.from_user_id = from_user_id;
    }

    public String getNotification_message() {
        return notification_message;
    }

    public void setNotification_message(String notification_message) {
        this.notification_message = notification_message;
    }

    public int getNotification_type_id() {
        return notification_type_id;
    }

    public void setNotification_type_id(int notification_type_id) {
        this.notification_type_id = notification_type_id;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public int getStatus_id() {
        return status_id;
    }

    public void setStatus_id(int status_id) {
        this.status_id = status_id;
    }

    public int getTo_user_id() {
        return to_user_id;
    }

    public void setTo_user_id(int to_user_id) {
        this.to_user_id = to_user_id;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public Users getFrom_users() {
        return from_users;
    }

    public void setFrom_users(Users from_users) {
        this.from_users = from_users;
    }

    @Override
    public String toString() {
        // Prints the message in quotes without escaping, and the sender's full Users text, or null
        // when no sender object was set.
        return "Notification{" +
                "id=" + id +
                ", date_created='" + date_created + '\'' +
                ", date_modified='" + date_modified + '\'' +
                ", from_user_id=" + from_user_id +
                ", notification_message='" + notification_message + '\'' +
                ", notification_type_id=" + notification_type_id +
                ", reference='" + reference + '\'' +
                ", status_id=" + status_id +
                ", to_user_id=" + to_user_id +
                ", visibility=" + visibility +
                ", from_users=" + from_users +
                '}';
    }

}
