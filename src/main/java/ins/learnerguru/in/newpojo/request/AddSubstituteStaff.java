/*
 * Mutable holder of eleven int ids and two strings. They are filled through setters and read
 * through getters, with no checks and no relations enforced between them. Four fields are declared
 * below the accessors near the end of the class; Java resolves them regardless of position. The
 * ints default to 0 and the strings to null until set. toString lists the values in a fixed order.
 */
package ins.learnerguru.in.newpojo.request;

public class AddSubstituteStaff {
    private int day_order_id;
    private int department_id;
    private int grade_id;
    private int institute_id;
    private int division_id;
    private int slot_id;
    /**
     * Stored without trimming or checking, so empty and null both pass through unchanged.
     */
    private String slot_set_name;
    /**
     * Kept separate from original_staff_id below; the class never compares the two, so equal
     * values are accepted as readily as different ones.
     */
    private int staff_id;
    private int subject_id;

    public int getDay_order_id() {
        return day_order_id;
    }

    public void setDay_order_id(int day_order_id) {
        this.day_order_id = day_order_id;
    }

    public int getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public int getDivision_id() {
        return division_id;
    }

    public void setDivision_id(int division_id) {
        this.division_id = division_id;
    }

    public int getSlot_id() {
        return slot_id;
    }

    public void setSlot_id(int slot_id) {
        this.slot_id = slot_id;
    }

    public String getSlot_set_name() {
        return slot_set_name;
    }

    public void setSlot_set_name(String slot_set_name) {
        this.slot_set_name = slot_set_name;
    }

    public int getStaff_id() {
        return staff_id;
    }

    public void setStaff_id(int staff_id) {
        this.staff_id = staff_id;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubstitute_date() {
        return substitute_date;
    }

    public void setSubstitute_date(String substitute_date) {
        this.substitute_date = substitute_date;
    }

    public int getSerial_no() {
        return serial_no;
    }

    public void setSerial_no(int serial_no) {
        this.serial_no = serial_no;
    }

    public int getTime_table_id() {
        return time_table_id;
    }

    public void setTime_table_id(int time_table_id) {
        this.time_table_id = time_table_id;
    }

    public int getOriginal_staff_id() {
        return original_staff_id;
    }

    public void setOriginal_staff_id(int original_staff_id) {
        this.original_staff_id = original_staff_id;
    }

    /**
     * A string, not a numeric timestamp, so the class does no date parsing; whatever format the
     * caller chooses is kept unchanged.
     */
    private String substitute_date;
    private int serial_no;
    private int time_table_id;
    private int original_staff_id;

    @Override
    public String toString() {
        // Integers print bare and strings quoted, so a fresh object gives day_order_id=0 through
        // original_staff_id=0 with slot_set_name='null' and substitute_date='null'.
        return "AddSubstituteStaff{" +
                "day_order_id=" + day_order_id +
                ", department_id=" + department_id +
                ", grade_id=" + grade_id +
                ", institute_id=" + institute_id +
                ", division_id=" + division_id +
                ", slot_id=" + slot_id +
                ", slot_set_name='" + slot_set_name + '\'' +
                ", staff_id=" + staff_id +
                ", subject_id=" + subject_id +
                ", substitute_date='" + substitute_date + '\'' +
                ", serial_no=" + serial_no +
                ", time_table_id=" + time_table_id +
                ", original_staff_id=" + original_staff_id +
                '}';
    }
}
