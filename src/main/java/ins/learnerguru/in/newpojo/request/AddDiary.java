/*
 * Holds one diary message: content and message text, a parent id, the sender, sending and content
 * type codes, recipient ids, department, grade, division, institute and house ids, user types,
 * creation date, an SMS flag and a display message. It is a plain mutable bean. Lists are kept by
 * reference, ints default to 0 and Strings to null, and nothing checks how the fields relate to
 * each other.
 */
package ins.learnerguru.in.newpojo.request;

import java.util.List;

public class AddDiary {

    private String content;
    /**
     * A plain int with no link to any other object here; 0 is the default when it is never set.
     */
    private int parent_id;
    private String message;
    private int from_user_id;
    private int sent_type_id;
    private int content_type;
    /**
     * Recipient ids start null and are held by reference. An empty list and a null list are both
     * stored as given and print differently: to_id=[] versus to_id=null.
     */
    private List<Integer> to_id;
    private int department_id;
    private int grade_id;
    private int division_id;
    private int institute_id;
    /**
     * house_id sits beside the department, grade and division ids as another independent int, and
     * none of them is checked against the others.
     */
    private int house_id;
    /**
     * User types are a separate list from to_id, and nothing ties their lengths or contents
     * together.
     */
    private List<Integer> user_type_list;
    private String date_created;
    /**
     * An int flag, as in AddAttendance, stored without a range check.
     */
    private int send_sms;
    private String displayMessage;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getFrom_user_id() {
        return from_user_id;
    }

    public void setFrom_user_id(int from_user_id) {
        this.from_user_id = from_user_id;
    }

    public int getSent_type_id() {
        return sent_type_id;
    }

    public void setSent_type_id(int sent_type_id) {
        this.sent_type_id = sent_type_id;
    }

    public int getContent_type() {
        return content_type;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public List<Integer> getTo_id() {
        return to_id;
    }

    public void setTo_id(List<Integer> to_id) {
        this.to_id = to_id;
    }

    public int getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public int getDivision_id() {
        return division_id;
    }

    public void setDivision_id(int division_id) {
        this.division_id = division_id;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public int getHouse_id() {
        return house_id;
    }

    public void setHouse_id(int house_id) {
        this.house_id = house_id;
    }

    public List<Integer> getUser_type_list() {
        return user_type_list;
    }

    public void setUser_type_list(List<Integer> user_type_list) {
        this.user_type_list = user_type_list;
    }

    public String getDate_created() {
        return date_created;
    }

    public void setDate_created(String date_created) {
        this.date_created = date_created;
    }

    public int getSend_sms() {
        return send_sms;
    }

    public void setSend_sms(int send_sms) {
        this.send_sms = send_sms;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    /**
     * Prints all sixteen fields in declaration order and quotes Strings, so an unset
     * displayMessage appears as displayMessage='null'.
     */
    @Override
    public String toString() {
        return "AddDiary{" +
                "content='" + content + '\'' +
                ", parent_id=" + parent_id +
                ", message='" + message + '\'' +
                ", from_user_id=" + from_user_id +
                ", sent_type_id=" + sent_type_id +
                ", content_type=" + content_type +
                ", to_id=" + to_id +
                ", department_id=" + department_id +
                ", grade_id=" + grade_id +
                ", division_id=" + division_id +
                ", institute_id=" + institute_id +
                ", house_id=" + house_id +
                ", user_type_list=" + user_type_list +
                ", date_created='" + date_created + '\'' +
                ", send_sms=" + send_sms +
                ", displayMessage='" + displayMessage + '\'' +
                '}';
    }
}
