/*
 * Mutable holder pairing a list of integer ids with eight int fields and two date strings. Values
 * are filled through setters and read through getters, with no validation or cross-field logic.
 * The fields are declared after their accessors, which Java allows, so their position in the file
 * has no effect on behaviour. Before any setter runs, the list and the strings are null and the
 * ints are 0.
 */
package ins.learnerguru.in.newpojo.request;

import java.util.List;

public class AddShiftAttendance {
    public List<Integer> getAbsent_list() {
        return absent_list;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list, or to
     * the list returned by the getter, show up in this object.
     */
    public void setAbsent_list(List<Integer> absent_list) {
        this.absent_list = absent_list;
    }

    private List<Integer> absent_list;

    public int getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    private int department_id;


    public int getDivision_id() {
        return division_id;
    }

    public void setDivision_id(int division_id) {
        this.division_id = division_id;
    }

    private int division_id;
    public int getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    private int grade_id;

    public int getInstitute_id() {
        return institute_id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    private int institute_id;

    public int getAdded_by() {
        return added_by;
    }

    public void setAdded_by(int added_by) {
        this.added_by = added_by;
    }

    private int added_by;

    /**
     * Dates are kept as free-form strings; no format is parsed or checked here, so any text,
     * including an empty string, is accepted.
     */
    public String getAttendance_date() {
        return attendance_date;
    }

    public void setAttendance_date(String attendance_date) {
        this.attendance_date = attendance_date;
    }

    private String attendance_date;

    public String getDate_created() {
        return date_created;
    }

    public void setDate_created(String date_created) {
        this.date_created = date_created;
    }

    private String date_created;
    public int getUser_type_id() {
        return user_type_id;
    }

    public void setUser_type_id(int user_type_id) {
        this.user_type_id = user_type_id;
    }

    private int user_type_id;

    public int getSend_sms() {
        return send_sms;
    }

    public void setSend_sms(int send_sms) {
        this.send_sms = send_sms;
    }

    /**
     * An int rather than a boolean, so any number can be stored; 0 is also what an unset object
     * reports.
     */
    private int send_sms;

    public int getShift_no() {
        return shift_no;
    }

    public void setShift_no(int shift_no) {
        this.shift_no = shift_no;
    }

    private int shift_no;

    @Override
    public String toString() {
        // The list prints through its own toString, e.g. absent_list=[4, 9], or absent_list=null
        // when never set; the strings are quoted, e.g. attendance_date='null'.
        return "AddShiftAttendance{" +
                "absent_list=" + absent_list +
                ", department_id=" + department_id +
                ", division_id=" + division_id +
                ", grade_id=" + grade_id +
                ", institute_id=" + institute_id +
                ", added_by=" + added_by +
                ", attendance_date='" + attendance_date + '\'' +
                ", date_created='" + date_created + '\'' +
                ", user_type_id=" + user_type_id +
                ", send_sms=" + send_sms +
                ", shift_no=" + shift_no +
                '}';
    }
}
