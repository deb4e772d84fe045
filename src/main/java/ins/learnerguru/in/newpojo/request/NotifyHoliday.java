/*
 * Pairs an academic year id with a long date value in a mutable bean, with direct accessors and a
 * toString that prints both.
 */
package ins.learnerguru.in.newpojo.request;

public class NotifyHoliday
{
    private int academicyear_id;

    /**
     * The date is a long that defaults to 0; this class does not check its range.
     */
    private long academic_date;

    public int getAcademicyear_id ()
    {
        return academicyear_id;
    }

    public void setAcademicyear_id (int academicyear_id)
    {
        this.academicyear_id = academicyear_id;
    }

    public long getAcademic_date ()
    {
        return academic_date;
    }

    public void setAcademic_date (long academic_date)
    {
        this.academic_date = academic_date;
    }

    @Override
    public String toString()
    {
        return "NotifyHoliday{" +
            "academicyear_id=" + academicyear_id +
            ", academic_date=" + academic_date +
            '}';
    }
}
