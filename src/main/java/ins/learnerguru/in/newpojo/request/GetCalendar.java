/*
 * Mutable holder of two long values with plain getters and setters, and a toString that prints
 * both, e.g. GetCalendar{academic_year_id=0, calendar_date=0} before any setter runs.
 */
package ins.learnerguru.in.newpojo.request;

public class GetCalendar {
    public long getAcademic_year_id() {
        return academic_year_id;
    }

    public void setAcademic_year_id(long academic_year_id) {
        this.academic_year_id = academic_year_id;
    }

    /**
     * A long rather than an int, so values beyond the int range fit.
     */
    private long academic_year_id;

    public long getCalendar_date() {
        return calendar_date;
    }

    public void setCalendar_date(long calendar_date) {
        this.calendar_date = calendar_date;
    }

    private long calendar_date;

    @Override
    public String toString() {
        return "GetCalendar{" +
                "academic_year_id=" + academic_year_id +
                ", calendar_date=" + calendar_date +
                '}';
    }
}
