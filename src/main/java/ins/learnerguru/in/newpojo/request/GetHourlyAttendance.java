/*
 * Mutable holder of one long date value and six int fields, set and read through plain accessors
 * with no checks or links between fields. Three fields are declared after the accessors that use
 * them, which Java allows. Unset fields read 0. toString prints the values in a fixed order for
 * logging.
 */
package ins.learnerguru.in.newpojo.request;

public class GetHourlyAttendance {
    public long getAttendance_date() {
        return attendance_date;
    }

    public void setAttendance_date(long attendance_date) {
        this.attendance_date = attendance_date;
    }

    /**
     * A long rather than a string as in AddShiftAttendance, so no text parsing is involved; the
     * unit of the number is not fixed by this class.
     */
    private long attendance_date;

    public int getInstitute_id() {
        return institute_id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    private int institute_id;

    public int getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    private int department_id;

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

    public int getUser_type_id() {
        return user_type_id;
    }

    public void setUser_type_id(int user_type_id) {
        this.user_type_id = user_type_id;
    }

    public int getTime_table_id() {
        return time_table_id;
    }

    public void setTime_table_id(int time_table_id) {
        this.time_table_id = time_table_id;
    }

    /**
     * 0 is both the default and a storable value for these ints, so an id that was never set
     * cannot be told apart from an explicit 0.
     */
    private int time_table_id;
    private int grade_id;
    private int division_id;
    private int user_type_id;

    @Override
    public String toString() {
        // For example, after setting only institute_id to 5 it prints attendance_date=0,
        // institute_id=5 and zeros for the rest.
        return "GetHourlyAttendance{" +
                "attendance_date=" + attendance_date +
                ", institute_id=" + institute_id +
                ", department_id=" + department_id +
                ", grade_id=" + grade_id +
                ", division_id=" + division_id +
                ", user_type_id=" + user_type_id +
                ", time_table_id=" + time_table_id +
                '}';
    }
}
