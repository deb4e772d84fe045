/*
 * Request body for the daily attendance of a division. It is filtered by department, grade,
 * division, user type and date.
 */
package ins.learnerguru.in.newpojo.request;

/** Body of POST inslg/attendance/daily/get. */
public class GetAttendance {

    private int institute_id;
    private int department_id;
    private int grade_id;
    private int division_id;
    private int user_type_id;
    /**
     * A long rather than a date string, so the caller must convert the chosen day before setting
     * it. It stays 0 when unset.
     */
    private long attendance_date;

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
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

    public void setUser_type_id(int user_type_id) {
        this.user_type_id = user_type_id;
    }

    public void setAttendance_date(long attendance_date) {
        this.attendance_date = attendance_date;
    }
}
