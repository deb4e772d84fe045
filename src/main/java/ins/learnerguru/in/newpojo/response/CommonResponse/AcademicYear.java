/*
 * Holds one academic year record as a mutable bean. It keeps the year's label, start and end dates
 * as strings, a day order count, an institute link, current and status flags as ints, and creation
 * and modification stamps. Setters store values as given and getters return them unchanged; no
 * method derives one field from another. toString lists every field in declaration order.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

public class AcademicYear implements Serializable {
    private int id;
    /**
     * End date is declared before start date; both are raw strings and nothing here checks that
     * the start precedes the end.
     */
    private String academic_end_date;
    private String academic_start_date;
    /**
     * A separate label from the two dates; no consistency between them is enforced.
     */
    private String academic_year;
    /**
     * Plain int with no lower bound; negative values are accepted as given and unset reads 0.
     */
    private int day_order_count;
    private int institute_id;
    /**
     * Int flag, not a boolean, so any int is accepted; nothing here ensures only one year per
     * institute has it set.
     */
    private int is_current;
    /**
     * Int with no defined range in this class; unset reads 0.
     */
    private int status;
    private String date_created;
    private String date_modified;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAcademic_end_date() {
        return academic_end_date;
    }

    public void setAcademic_end_date(String academic_end_date) {
        this.academic_end_date = academic_end_date;
    }

    public String getAcademic_start_date() {
        return academic_start_date;
    }

    public void setAcademic_start_date(String academic_start_date) {
        this.academic_start_date = academic_start_date;
    }

    public String getAcademic_year() {
        return academic_year;
    }

    public void setAcademic_year(String academic_year) {
        this.academic_year = academic_year;
    }

    public int getDay_order_count() {
        return day_order_count;
    }

    public void setDay_order_count(int day_order_count) {
        this.day_order_count = day_order_count;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public int getIs_current() {
        return is_current;
    }

    public void setIs_current(int is_current) {
        this.is_current = is_current;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    @Override
    public String toString() {
        // String fields appear quoted and ints unquoted; null dates print as 'null', for example
        // academic_end_date='null' on a fresh instance.
        return "AcademicYear{" +
                "id=" + id +
                ", academic_end_date='" + academic_end_date + '\'' +
                ", academic_start_date='" + academic_start_date + '\'' +
                ", academic_year='" + academic_year + '\'' +
                ", day_order_count=" + day_order_count +
                ", institute_id=" + institute_id +
                ", is_current=" + is_current +
                ", status=" + status +
                ", date_created='" + date_created + '\'' +
                ", date_modified='" + date_modified + '\'' +
                '}';
    }
}
