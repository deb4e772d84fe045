/*
 * Bundles the values for adding one academic-calendar day: institute and academic year ids, the
 * date, a holiday flag, a day order id and a holiday reason. It is a plain mutable bean and not
 * Serializable; setters store values unchecked and toString renders them for logging.
 */
package ins.learnerguru.in.newpojo.request;

public class AddAcademicCalender {

    private int institute_id;
    private int academicyear_id;
    private String academic_date;
    /**
     * Held as an int rather than a boolean, so any int is accepted. An instance whose setter never
     * ran carries 0 here.
     */
    private int is_holiday;
    private int dayorder_id;
    private String holiday_reason;

    public int getInstitute_id() {
        return institute_id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public int getAcademicyear_id() {
        return academicyear_id;
    }

    public void setAcademicyear_id(int academicyear_id) {
        this.academicyear_id = academicyear_id;
    }

    public String getAcademic_date() {
        return academic_date;
    }

    public void setAcademic_date(String academic_date) {
        this.academic_date = academic_date;
    }

    public int getIs_holiday() {
        return is_holiday;
    }

    public void setIs_holiday(int is_holiday) {
        this.is_holiday = is_holiday;
    }

    public int getDayorder_id() {
        return dayorder_id;
    }

    public void setDayorder_id(int dayorder_id) {
        this.dayorder_id = dayorder_id;
    }

    public String getHoliday_reason() {
        return holiday_reason;
    }

    public void setHoliday_reason(String holiday_reason) {
        this.holiday_reason = holiday_reason;
    }

    /**
     * String fields print inside quotes, so an unset reason shows as holiday_reason='null' rather
     * than being left out.
     */
    @Override
    public String toString() {
        return "AddAcademicCalender{" +
                "institute_id=" + institute_id +
                ", academicyear_id=" + academicyear_id +
                ", academic_date='" + academic_date + '\'' +
                ", is_holiday=" + is_holiday +
                ", dayorder_id=" + dayorder_id +
                ", holiday_reason='" + holiday_reason + '\'' +
                '}';
    }
}
