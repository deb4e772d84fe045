/*
 * Holds one diary entry as plain fields: an outgoing message and content, a matching set of reply
 * fields, ids for the sender and receiver, and two Users references for both ends. Every accessor
 * stores or returns the field unchanged. The reply fields are not linked to the originals, and the
 * numeric user ids are not checked against the Users objects. toString prints every field in
 * declaration order and goes into both Users objects.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Serializable without a serialVersionUID, so the id Java derives changes whenever the fields
 * change. Both Users references must be null or serializable for an instance to serialize.
 */
public class Diary implements Serializable {

    /**
     * Unset ints read as 0 and unset Strings and Users as null. A record missing a reply therefore
     * shows reply_content_type=0 and reply_message=null, not an error.
     */
    private int id;
    private String content;
    private int content_type;
    private int department_id;
    private int diary_status;
    private int from_user_id;
    private int from_user_type_id;
    private int grade_id;
    private String index_value;
    private int institute_id;
    private int division_id;
    private String message;
    private String message_time;
    private int order_id;
    /**
     * Set and read only through its accessors; nothing here resolves it to another object.
     */
    private int reference_id;
    /**
     * The reply fields mirror content, content_type, message and message_time but are fully
     * independent of them. Setting one never clears or updates its counterpart.
     */
    private String reply_content;
    private int reply_content_type;
    private String reply_message;
    /**
     * Kept as raw text like message_time. Comparing or ordering these values needs parsing
     * elsewhere, because a String comparison would order them by characters.
     */
    private String reply_message_time;
    private int sent_type_id;
    private int status;
    private int to_user_id;
    private int to_user_type_id;
    private int visibility;
    private String date_created;
    private String date_modified;
    /**
     * Both Users fields hold the caller's object itself, so later changes to that object show up
     * here and in toString.
     */
    private Users to_users;
    private Users from_users;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getContent_type() {
        return content_type;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public int getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    public int getDiary_status() {
        return diary_status;
    }

    public void setDiary_status(int diary_status) {
        this.diary_status = diary_status;
    }

    public int getFrom_user_id() {
        return from_user_id;
    }

    public void setFrom_user_id(int from_user_id) {
        this.from_user_id = from_user_id;
    }

    public int getFrom_user_type_id() {
        return from_user_type_id;
    }

    public void setFrom_user_type_id(int from_user_type_id) {
        this.from_user_type_id = from_user_type_id;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public String getIndex_value() {
        return index_value;
    }

    public void setIndex_value(String index_value) {
        this.index_value = index_value;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public int getDivision_id() {
        return division_id;
    }

    public void setDivision_id(int division_id) {
        this.division_id = division_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage_time() {
        return message_time;
    }

    public void setMessage_time(String message_time) {
        this.message_time = message_time;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getReference_id() {
        return reference_id;
    }

    public void setReference_id(int reference_id) {
        this.reference_id = reference_id;
    }

    public String getReply_content() {
        return reply_content;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }

    public int getReply_content_type() {
        return reply_content_type;
    }

    public void setReply_content_type(int reply_content_type) {
        this.reply_content_type = reply_content_type;
    }

    public String getReply_message() {
        return reply_message;
    }

    public void setReply_message(String reply_message) {
        this.reply_message = reply_message;
    }

    public String getReply_message_time() {
        return reply_message_time;
    }

    public void setReply_message_time(String reply_message_time) {
        this.reply_message_time = reply_message_time;
    }

    public int getSent_type_id() {
        return sent_type_id;
    }

    public void setSent_type_id(int sent_type_id) {
        this.sent_type_id = sent_type_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTo_user_id() {
        return to_user_id;
    }

    public void setTo_user_id(int to_user_id) {
        this.to_user_id = to_user_id;
    }

    public int getTo_user_type_id() {
        return to_user_type_id;
    }

    public void setTo_user_type_id(int to_user_type_id) {
        this.to_user_type_id = to_user_type_id;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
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

    public Users getTo_users() {
        return to_users;
    }

    public void setTo_users(Users to_users) {
        this.to_users = to_users;
    }

    public Users getFrom_users() {
        return from_users;
    }

    public void setFrom_users(Users from_users) {
        this.from_users = from_users;
    }

    @Override
    public String toString() {
        // Every field is written in declaration order, and Strings are quoted, so a null reply
        // prints as reply_message='null'. A fresh instance begins Diary{id=0, content='null',
        // content_type=0 and ends to_users=null, from_users=null}.
        return "Diary{" +
                "id=" + id +
                ", content='" + content + '\'' +
                ", content_type=" + content_type +
                ", department_id=" + department_id +
                ", diary_status=" + diary_status +
                ", from_user_id=" + from_user_id +
                ", from_user_type_id=" + from_user_type_id +
                ", grade_id=" + grade_id +
                ", index_value='" + index_value + '\'' +
                ", institute_id=" + institute_id +
                ", division_id=" + division_id +
                ", message='" + message + '\'' +
                ", message_time='" + message_time + '\'' +
                ", order_id=" + order_id +
                ", reference_id=" + reference_id +
                ", reply_content='" + reply_content + '\'' +
                ", reply_content_type=" + reply_content_type +
                ", reply_message='" + reply_message + '\'' +
                ", reply_message_time='" + reply_message_time + '\'' +
                ", sent_type_id=" + sent_type_id +
                ", status=" + status +
                ", to_user_id=" + to_user_id +
                ", to_user_type_id=" + to_user_type_id +
                ", visibility=" + visibility +
                ", date_created='" + date_created + '\'' +
                ", date_modified='" + date_modified + '\'' +
                ", to_users=" + to_users +
                ", from_users=" + from_users +
                '}';
    }
}
