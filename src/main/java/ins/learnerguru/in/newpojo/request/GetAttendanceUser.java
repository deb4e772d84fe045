/*
 * Mutable holder of seven int fields, one boxed Integer and one date string, set and read through
 * getter and setter pairs with no validation. Unlike the ints, user_type_id is an Integer, so it
 * can be null and starts out null until set. toString lists the values for logging.
 */
package ins.learnerguru.in.newpojo.request;

public class GetAttendanceUser {
    public int getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    private int grade_id;
    private int subject_id;
    private int division_id;
    private int institute_id;

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    /**
     * Boxed so that absence can be told apart from 0: unset it is null, while the ints report 0.
     * Unboxing it into an int while it is null throws NullPointerException.
     */
    private Integer user_type_id;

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

    public Integer getUser_type_id() {
        return user_type_id;
    }

    /**
     * Accepts null; an int argument is autoboxed, e.g. setUser_type_id(3) stores Integer 3.
     */
    public void setUser_type_id(Integer user_type_id) {
        this.user_type_id = user_type_id;
    }

    public int getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    private int department_id;
    private int user_status;

    public int getUser_status() {
        return user_status;
    }

    public void setUser_status(int user_status) {
        this.user_status = user_status;
    }

    public int getFetch_user_id() {
        return fetch_user_id;
    }

    public void setFetch_user_id(int fetch_user_id) {
        this.fetch_user_id = fetch_user_id;
    }

    private int fetch_user_id;

    public String getAttendance_date() {
        return attendance_date;
    }

    public void setAttendance_date(String attendance_date) {
        this.attendance_date = attendance_date;
    }

    private String attendance_date;

    @Override
    public String toString() {
        // A null user_type_id prints as user_type_id=null without quotes, whereas the string
        // attendance_date prints quoted as 'null'.
        return "GetAttendanceUser{" +
                "grade_id=" + grade_id +
                ", subject_id=" + subject_id +
                ", division_id=" + division_id +
                ", institute_id=" + institute_id +
                ", user_type_id=" + user_type_id +
                ", department_id=" + department_id +
                ", user_status=" + user_status +
                ", fetch_user_id=" + fetch_user_id +
                ", attendance_date='" + attendance_date + '\'' +
                '}';
    }
}
