/*
 * Holds one academic calendar entry as a plain mutable bean. It keeps an id, a date string,
 * integer links to an academic year, a day order and an institute, a holiday flag and reason, a
 * schedule string and two timestamp strings. Each getter returns exactly what its setter last
 * stored, and no setter checks or converts its value. toString renders all ten fields in
 * declaration order for logging and debugging.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

public class AcademicCalendar implements Serializable {
    private int id;
    /**
     * Kept as raw text; nothing in this class parses or validates it, so whatever format the
     * caller supplies is stored and returned unchanged.
     */
    private String academic_date;
    private int academicyear_id;
    private int dayorder_id;
    private int institute_id;
    /**
     * An int rather than a boolean, so the class places no limit on its values; like every int
     * field here it reads 0 until a setter runs, which looks the same as an explicit 0.
     */
    private int is_holiday;
    private String date_created;
    private String date_modified;
    private String holiday_reason;

    /**
     * Opaque text; no method here splits, parses or interprets it.
     */
    private String schedule;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAcademic_date() {
        return academic_date;
    }

    public void setAcademic_date(String academic_date) {
        this.academic_date = academic_date;
    }

    public int getAcademicyear_id() {
        return academicyear_id;
    }

    public void setAcademicyear_id(int academicyear_id) {
        this.academicyear_id = academicyear_id;
    }

    public int getDayorder_id() {
        return dayorder_id;
    }

    public void setDayorder_id(int dayorder_id) {
        this.dayorder_id = dayorder_id;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public int getIs_holiday() {
        return is_holiday;
    }

    public void setIs_holiday(int is_holiday) {
        this.is_holiday = is_holiday;
    }

    public String getDate_created() {
        return date_created;
    }

    public void setDate_created(String date_created) {
        this.date_created = date_created;
    }

    public String getDate_modified() {
        return date_modified;
    }

    public void setDate_modified(String date_modified) {
        this.date_modified = date_modified;
    }

    public String getHoliday_reason() {
        return holiday_reason;
    }

    public void setHoliday_reason(String holiday_reason) {
        this.holiday_reason = holiday_reason;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    /**
     * Object's equals and hashCode are not overridden, so two instances holding identical values
     * are still unequal unless they are the same object.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and ints are not; a null string prints as the
        // word null inside the quotes, e.g. holiday_reason='null' for a non-holiday row with no
        // reason set.
        return "AcademicCalendar{" +
                "id=" + id +
                ", academic_date='" + academic_date + '\'' +
                ", academicyear_id=" + academicyear_id +
                ", dayorder_id=" + dayorder_id +
                ", institute_id=" + institute_id +
                ", is_holiday=" + is_holiday +
                ", date_created='" + date_created + '\'' +
                ", date_modified='" + date_modified + '\'' +
                ", holiday_reason='" + holiday_reason + '\'' +
                ", schedule='" + schedule + '\'' +
                '}';
    }
}
