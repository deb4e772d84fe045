/*
 * Request body for the admin diary list. It filters by institute, user, department, grade,
 * division, message time and status.
 */
package ins.learnerguru.in.newpojo.request;

/** Body of POST inslg/diary/admin/get. */
public class GetAdminDiary {

    private int institute_id;
    private int user_id;
    private int department_id;
    private int grade_id;
    private int division_id;
    /**
     * A long, not a formatted string, and 0 if its setter is never called.
     */
    private long message_time;
    private int status_id;

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public void setDivision_id(int division_id) {
        this.division_id = division_id;
    }

    public void setMessage_time(long message_time) {
        this.message_time = message_time;
    }

    public void setStatus_id(int status_id) {
        this.status_id = status_id;
    }
}
