/*
 * Gathers one assignment message: content, class placement ids, assignment type, submission date,
 * sender, sending and content type codes, institute, recipient id list, user type list, creation
 * date and a display message. It is a plain mutable bean. List fields hold whatever reference the
 * caller passes, so they are shared rather than owned, and toString prints everything for logging.
 */
package ins.learnerguru.in.newpojo.request;

import java.util.List;

public class AddAssignment {

    /**
     * There are three separate text fields (content, message and displayMessage), and nothing here
     * derives one from another, so each must be set on its own.
     */
    private String content;
    private int grade_id;
    private int department_id;
    private int division_id;
    /**
     * assignment_type, sent_type_id and content_type are bare int codes that are stored with no
     * range check.
     */
    private int assignment_type;
    /**
     * submission_date and date_created are unparsed Strings, so no ordering between them is
     * checked here.
     */
    private String submission_date;
    private String message;
    private int from_user_id;
    private int sent_type_id;
    private int content_type;
    private int institute_id;
    /**
     * Both lists start null. toString then prints to_id=null, while an empty list prints as
     * to_id=[].
     */
    private List<Integer> to_id;
    private List<Integer> user_type_list;
    private String date_created;
    private String displayMessage;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public int getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    public int getDivision_id() {
        return division_id;
    }

    public void setDivision_id(int division_id) {
        this.division_id = division_id;
    }

    public int getAssignment_type() {
        return assignment_type;
    }

    public void setAssignment_type(int assignment_type) {
        this.assignment_type = assignment_type;
    }

    public String getSubmission_date() {
        return submission_date;
    }

    public void setSubmission_date(String submission_date) {
        this.submission_date = submission_date;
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

    public int getInstitute_id() {
        return institute_id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    /**
     * Returns the stored list itself, so adding to the returned list changes this object's
     * recipients.
     */
    public List<Integer> getTo_id() {
        return to_id;
    }

    /**
     * Keeps the caller's list reference without copying it, so later edits to that list by the
     * caller show through here.
     */
    public void setTo_id(List<Integer> to_id) {
        this.to_id = to_id;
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

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    /**
     * Lists each field in declaration order; lists print in their own format, such as to_id=[4,
     * 9], and Strings print quoted.
     */
    @Override
    public String toString() {
        return "AddAssignment{" +
                "content='" + content + '\'' +
                ", grade_id=" + grade_id +
                ", department_id=" + department_id +
                ", division_id=" + division_id +
                ", assignment_type=" + assignment_type +
                ", submission_date='" + submission_date + '\'' +
                ", message='" + message + '\'' +
                ", from_user_id=" + from_user_id +
                ", sent_type_id=" + sent_type_id +
                ", content_type=" + content_type +
                ", institute_id=" + institute_id +
                ", to_id=" + to_id +
                ", user_type_list=" + user_type_list +
                ", date_created='" + date_created + '\'' +
                ", displayMessage='" + displayMessage + '\'' +
                '}';
    }
}
