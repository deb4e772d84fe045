/*
 * Describes attendance for one period rather than a whole day. It carries AddAttendance's fields
 * except date_created, plus time_table_id, day_order_id, serial_no and subject_id to place the
 * entry in a timetable slot. It is a plain mutable bean with direct accessors, and the absent list
 * is held by reference.
 */
package ins.learnerguru.in.newpojo.request;

import java.util.List;

public class AddHourlyAttendance {

    /**
     * Lists only the absent ids; the caller's list is shared rather than copied, and it stays null
     * until set.
     */
    private List<Integer> absent_list;
    private int department_id;
    private int division_id;
    private int grade_id;
    private int institute_id;
    private int added_by;
    private String attendance_date;
    private int user_type_id;
    private int send_sms;
    /**
     * These four ints identify the period, and each defaults to 0. Nothing here checks them
     * against each other or against grade_id.
     */
    private int time_table_id;
    private int day_order_id;
    private int serial_no;
    private int subject_id;


    public List<Integer> getAbsent_list() {
        return absent_list;
    }

    public void setAbsent_list(List<Integer> absent_list) {
        this.absent_list = absent_list;
    }

    public int getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    public int getDivision_id() {
        return division_id;
    }

    public void setDivision_id(int division_id) {
        this.division_id = division_id;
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

    public int getAdded_by() {
        return added_by;
    }

    public void setAdded_by(int added_by) {
        this.added_by = added_by;
    }

    public String getAttendance_date() {
        return attendance_date;
    }

    public void setAttendance_date(String attendance_date) {
        this.attendance_date = attendance_date;
    }

    public int getUser_type_id() {
        return user_type_id;
    }

    public void setUser_type_id(int user_type_id) {
        this.user_type_id = user_type_id;
    }

    public int getSend_sms() {
        return send_sms;
    }

    public void setSend_sms(int send_sms) {
        this.send_sms = send_sms;
    }

    public int getTime_table_id() {
        return time_table_id;
    }

    public void setTime_table_id(int time_table_id) {
        this.time_table_id = time_table_id;
    }

    public int getDay_order_id() {
        return day_order_id;
    }

    public void setDay_order_id(int day_order_id) {
        this.day_order_id = day_order_id;
    }

    public int getSerial_no() {
        return serial_no;
    }

    public void setSerial_no(int serial_no) {
        this.serial_no = serial_no;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    /**
     * Prints all thirteen fields in declaration order, with the four timetable ints last, e.g.
     * serial_no=3, subject_id=7.
     */
    @Override
    public String toString() {
        return "AddHourlyAttendance{" +
                "absent_list=" + absent_list +
                ", department_id=" + department_id +
                ", division_id=" + division_id +
                ", grade_id=" + grade_id +
                ", institute_id=" + institute_id +
                ", added_by=" + added_by +
                ", attendance_date='" + attendance_date + '\'' +
                ", user_type_id=" + user_type_id +
                ", send_sms=" + send_sms +
                ", time_table_id=" + time_table_id +
                ", day_order_id=" + day_order_id +
                ", serial_no=" + serial_no +
                ", subject_id=" + subject_id +
                '}';
    }

}
