/*
 * Mutable holder of two integer lists, four ints and two date strings. They are set and read
 * through plain getter and setter pairs, with no validation. Unset fields keep the Java defaults:
 * null for lists and strings, 0 for ints. toString builds a readable one-line summary for logging.
 */
package ins.learnerguru.in.newpojo.request;

import java.util.List;

public class AddStaffAttendance {
    public List<Integer> getAbsent_list() {
        return absent_list;
    }

    /**
     * Keeps the given list reference, not a copy; edits made through either the caller's list or
     * the getter's result change what this object holds.
     */
    public void setAbsent_list(List<Integer> absent_list) {
        this.absent_list = absent_list;
    }
    private List<Integer> absent_list;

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

    public List<Integer> getUser_type_id_list() {
        return user_type_id_list;
    }

    /**
     * A list rather than a single id; null and an empty list are both stored as given and stay
     * distinguishable, printing as null and [] in toString.
     */
    public void setUser_type_id_list(List<Integer> user_type_id_list) {
        this.user_type_id_list = user_type_id_list;
    }

    private List<Integer> user_type_id_list;

    public int getSend_sms() {
        return send_sms;
    }

    public void setSend_sms(int send_sms) {
        this.send_sms = send_sms;
    }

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
        // Lists print via their own toString, e.g. user_type_id_list=[1, 2]; strings are quoted,
        // so a date that was never set shows as attendance_date='null'.
        return "AddStaffAttendance{" +
                "absent_list=" + absent_list +
                ", institute_id=" + institute_id +
                ", added_by=" + added_by +
                ", attendance_date='" + attendance_date + '\'' +
                ", date_created='" + date_created + '\'' +
                ", user_type_id_list=" + user_type_id_list +
                ", send_sms=" + send_sms +
                '}';
    }
}
