/*
 * Holds one assignment record as plain fields, with a getter and setter per field and a toString
 * that prints them all. It refers to two Users objects, one for each end of the exchange, beside
 * the matching numeric user and user-type ids. The setters are independent, so nothing here keeps
 * to_user_id equal to the id inside to_users, or does the same for the sender. Dates and times are
 * kept as raw Strings and are never parsed, so their format is whatever the caller supplies.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so Java derives one from the class's members,
 * and any change to the fields breaks reading older serialized copies. Serialization also reaches
 * both Users references, so they must be null or serializable.
 */
public class Assignment implements Serializable {
    /**
     * Every int field defaults to 0 and every String or Users field to null. Callers cannot tell
     * an explicit 0 from a field that was never set.
     */
    private int id;
    private int assignment_status;
    private int assignment_type;
    private String content;
    private int content_type;
    private int department_id;
    private int from_user_id;
    private int from_user_type_id;
    private int grade_id;
    private String index_value;
    private int institute_id;
    private int division_id;
    private String message;
    /**
     * Stored as text exactly as set; nothing here checks or converts its format.
     */
    private String message_time;
    private int order_id;
    private int sent_type_id;
    private int status;
    private String submission_date;
    private int to_user_id;
    private int to_user_type_id;
    private int visibility;
    private int completed_status;
    private String date_created;
    private String date_modified;
    /**
     * Kept by reference, not copied: changing the passed Users object later also changes what this
     * assignment reports.
     */
    private Users to_users;
    private Users from_users;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAssignment_status() {
        return assignment_status;
    }

    public void setAssignment_status(int assignment_status) {
        this.assignment_status = assignment_status;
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

    public String getSubmission_date() {
        return submission_date;
    }

    public void setSubmission_date(String submission_date) {
        this.submission_date = submission_date;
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

    /**
     * This accessor pair and the one after it sit at the end of the class, not at their fields'
     * place. toString still prints these fields in declaration order, right after
     * assignment_status.
     */
    public int getAssignment_type() {
        return assignment_type;
    }

    public void setAssignment_type(int assignment_type) {
        this.assignment_type = assignment_type;
    }

    public int getCompleted_status() {
        return completed_status;
    }

    public void setCompleted_status(int completed_status) {
        this.completed_status = completed_status;
    }

    @Override
    public String toString() {
        // Builds a single line in field-declaration order, quoting each String, so null Strings
        // print as 'null' (for example message='null'). Each Users value is printed through its
        // own toString, or as null when unset.
        return "Assignment{" +
                "id=" + id +
                ", assignment_status=" + assignment_status +
                ", assignment_type=" + assignment_type +
                ", content='" + content + '\'' +
                ", content_type=" + content_type +
                ", department_id=" + department_id +
                ", from_user_id=" + from_user_id +
                ", from_user_type_id=" + from_user_type_id +
                ", grade_id=" + grade_id +
                ", index_value='" + index_value + '\'' +
                ", institute_id=" + institute_id +
                ", division_id=" + division_id +
                ", message='" + message + '\'' +
                ", message_time='" + message_time + '\'' +
                ", order_id=" + order_id +
                ", sent_type_id=" + sent_type_id +
                ", status=" + status +
                ", submission_date='" + submission_date + '\'' +
                ", to_user_id=" + to_user_id +
                ", to_user_type_id=" + to_user_type_id +
                ", visibility=" + visibility +
                ", completed_status=" + completed_status +
                ", date_created='" + date_created + '\'' +
                ", date_modified='" + date_modified + '\'' +
                ", to_users=" + to_users +
                ", from_users=" + from_users +
                '}';
    }
}
