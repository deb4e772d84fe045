/*
 * Mutable holder of three int fields and one date string, with plain accessors and no validation;
 * unset ints read 0 and the string reads null.
 */
package ins.learnerguru.in.newpojo.request;

public class GetAvailableStaff {
    private int institute_id;
    /**
     * The accessors carry the same spelling, getSerail_no and setSerail_no, so callers must use
     * that exact name to reach this value.
     */
    private int serail_no;

    public int getInstitute_id() {
        return institute_id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public int getSerail_no() {
        return serail_no;
    }

    public void setSerail_no(int serail_no) {
        this.serail_no = serail_no;
    }

    public int getDay_order_id() {
        return day_order_id;
    }

    public void setDay_order_id(int day_order_id) {
        this.day_order_id = day_order_id;
    }

    public String getSubstitute_date() {
        return substitute_date;
    }

    public void setSubstitute_date(String substitute_date) {
        this.substitute_date = substitute_date;
    }

    private int day_order_id;
    private String substitute_date;

    @Override
    public String toString() {
        // Prints substitute_date quoted, e.g. substitute_date='null' before it is set, and the
        // ints bare.
        return "GetAvailableStaff{" +
                "institute_id=" + institute_id +
                ", serail_no=" + serail_no +
                ", day_order_id=" + day_order_id +
                ", substitute_date='" + substitute_date + '\'' +
                '}';
    }
}
