/*
 * Carries a set of integer filter values plus an attendance date string as one mutable bean for an
 * hourly-attendance user lookup. Each private field has one getter and one setter that read or
 * assign it directly, with no validation. The only other behaviour is toString, which lists every
 * field for logging.
 */
package ins.learnerguru.in.newpojo.request;

public class GetHourlyAttendanceUser
{
    /**
     * Every int field here starts at 0 until its setter is called, so a caller cannot tell an
     * unset field from one set to 0 on purpose.
     */
    private int grade_id;

    private int subject_id;

    private int division_id;

    private int institute_id;

    private int user_type_id;

    private int department_id;

    private int user_status;

    private int fetch_user_id;

    private int time_table_id;

    /**
     * This is the only non-primitive field, so it stays null until setAttendance_date is called;
     * the class neither parses nor checks its format.
     */
    private String attendance_date;

    public int getGrade_id ()
    {
        return grade_id;
    }

    public void setGrade_id (int grade_id)
    {
        this.grade_id = grade_id;
    }

    public int getSubject_id ()
    {
        return subject_id;
    }

    public void setSubject_id (int subject_id)
    {
        this.subject_id = subject_id;
    }

    public int getDivision_id ()
    {
        return division_id;
    }

    public void setDivision_id (int division_id)
    {
        this.division_id = division_id;
    }

    public int getInstitute_id ()
    {
        return institute_id;
    }

    public void setInstitute_id (int institute_id)
    {
        this.institute_id = institute_id;
    }

    public int getUser_type_id ()
    {
        return user_type_id;
    }

    public void setUser_type_id (int user_type_id)
    {
        this.user_type_id = user_type_id;
    }

    public int getDepartment_id ()
    {
        return department_id;
    }

    public void setDepartment_id (int department_id)
    {
        this.department_id = department_id;
    }

    public int getUser_status ()
    {
        return user_status;
    }

    public void setUser_status (int user_status)
    {
        this.user_status = user_status;
    }

    public int getFetch_user_id ()
    {
        return fetch_user_id;
    }

    public void setFetch_user_id (int fetch_user_id)
    {
        this.fetch_user_id = fetch_user_id;
    }

    public int getTime_table_id ()
    {
        return time_table_id;
    }

    public void setTime_table_id (int time_table_id)
    {
        this.time_table_id = time_table_id;
    }

    public String getAttendance_date ()
    {
        return attendance_date;
    }

    public void setAttendance_date (String attendance_date)
    {
        this.attendance_date = attendance_date;
    }

    /**
     * Fields print in declaration order, and only attendance_date is wrapped in single quotes; for
     * example, an instance with only grade_id set to 3 prints grade_id=3, every other int as 0,
     * and attendance_date='null'.
     */
    @Override
    public String toString()
    {
        return "GetHourlyAttendanceUser{" +
            "grade_id=" + grade_id +
            ", subject_id=" + subject_id +
            ", division_id=" + division_id +
            ", institute_id=" + institute_id +
            ", user_type_id=" + user_type_id +
            ", department_id=" + department_id +
            ", user_status=" + user_status +
            ", fetch_user_id=" + fetch_user_id +
            ", time_table_id=" + time_table_id +
            ", attendance_date='" + attendance_date + '\'' +
            '}';
    }
}
