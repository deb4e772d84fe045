/*
 * Holds filter values for a shift attendance query, including a numeric date, a shift number and
 * both a single user type and a list of user types. Getters and setters read or assign each field
 * directly with no checks, and toString prints them all for logging.
 */
package ins.learnerguru.in.newpojo.request;

import java.util.List;

public class GetShiftAttendance
{
    /**
     * The date is a long rather than a string, so values past the int range fit, and it defaults
     * to 0 when unset.
     */
    private long attendance_date;

    private int institute_id;

    private int department_id;

    private int grade_id;

    private int division_id;

    private int user_type_id;

    /**
     * This list sits beside the single user_type_id; the class keeps both and does not reconcile
     * them, and the list stays null until set.
     */
    private List<Integer> user_type_id_list;

    private int shift_no;

    public long getAttendance_date ()
    {
        return attendance_date;
    }

    public void setAttendance_date (long attendance_date)
    {
        this.attendance_date = attendance_date;
    }

    public int getInstitute_id ()
    {
        return institute_id;
    }

    public void setInstitute_id (int institute_id)
    {
        this.institute_id = institute_id;
    }

    public int getDepartment_id ()
    {
        return department_id;
    }

    public void setDepartment_id (int department_id)
    {
        this.department_id = department_id;
    }

    public int getGrade_id ()
    {
        return grade_id;
    }

    public void setGrade_id (int grade_id)
    {
        this.grade_id = grade_id;
    }

    public int getDivision_id ()
    {
        return division_id;
    }

    public void setDivision_id (int division_id)
    {
        this.division_id = division_id;
    }

    public int getUser_type_id ()
    {
        return user_type_id;
    }

    public void setUser_type_id (int user_type_id)
    {
        this.user_type_id = user_type_id;
    }

    public int getShift_no ()
    {
        return shift_no;
    }

    public void setShift_no (int shift_no)
    {
        this.shift_no = shift_no;
    }

    public List<Integer> getUser_type_id_list ()
    {
        return user_type_id_list;
    }

    /**
     * Only the reference is stored, so later changes the caller makes to the same list also show
     * up through this object.
     */
    public void setUser_type_id_list (List<Integer> user_type_id_list)
    {
        this.user_type_id_list = user_type_id_list;
    }

    /**
     * The list prints through its own toString, for example [1, 2], or as null when it was never
     * set.
     */
    @Override
    public String toString()
    {
        return "GetShiftAttendance{" +
                "attendance_date=" + attendance_date +
                ", institute_id=" + institute_id +
                ", department_id=" + department_id +
                ", grade_id=" + grade_id +
                ", division_id=" + division_id +
                ", user_type_id=" + user_type_id +
                ", user_type_id_list=" + user_type_id_list +
                ", shift_no=" + shift_no +
                '}';
    }
}
