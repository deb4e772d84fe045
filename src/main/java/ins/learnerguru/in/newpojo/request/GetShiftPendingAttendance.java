/*
 * Holds a start date, end date, institute id and shift number for a pending shift attendance
 * query. Each getter and setter reads or assigns its field directly, and toString prints all four
 * fields.
 */
package ins.learnerguru.in.newpojo.request;

public class GetShiftPendingAttendance
{
    /**
     * Both dates are plain strings that this class does not parse, and it does not check their
     * order, so any format or range rules belong to the code that reads them.
     */
    private String start_date;

    private String end_date;

    private int institute_id;

    private int shift_no;

    public String getStart_date ()
    {
        return start_date;
    }

    public void setStart_date (String start_date)
    {
        this.start_date = start_date;
    }

    public String getEnd_date ()
    {
        return end_date;
    }

    public void setEnd_date (String end_date)
    {
        this.end_date = end_date;
    }

    public int getInstitute_id ()
    {
        return institute_id;
    }

    public void setInstitute_id (int institute_id)
    {
        this.institute_id = institute_id;
    }

    public int getShift_no ()
    {
        return shift_no;
    }

    public void setShift_no (int shift_no)
    {
        this.shift_no = shift_no;
    }

    @Override
    public String toString()
    {
        return "GetShiftPendingAttendance{" +
            "start_date='" + start_date + '\'' +
            ", end_date='" + end_date + '\'' +
            ", institute_id=" + institute_id +
            ", shift_no=" + shift_no +
            '}';
    }
}
