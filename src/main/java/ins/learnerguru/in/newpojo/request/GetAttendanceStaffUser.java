/*
 * Mutable holder of eight int fields, a list of integers and one date string, read and written
 * through plain accessors with no checks. Field declarations are scattered among the methods, and
 * toString sits mid-class ahead of shift_no and attendance_date. Java resolves members regardless
 * of order, so toString still sees their current values. Unset fields read 0 or null.
 */
package ins.learnerguru.in.newpojo.request;

import java.util.List;

public class GetAttendanceStaffUser {
    public int getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    private int grade_id;
    private int subject_id;
    private int division_id;

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    private int institute_id;

    public int getDivision_id() {
        return division_id;
    }

    public void setDivision_id(int division_id) {
        this.division_id = division_id;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public List<Integer> getUser_type_id_list() {
        return user_type_id_list;
    }

    /**
     * Keeps the given reference rather than a copy, so later edits to that list are visible
     * through this object.
     */
    public void setUser_type_id_list(List<Integer> user_type_id_list) {
        this.user_type_id_list = user_type_id_list;
    }

    private List<Integer> user_type_id_list;

    public int getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    private int department_id;
    /**
     * An int with no range check; an untouched object reports 0.
     */
    private int user_status;

    public int getUser_status() {
        return user_status;
    }

    public void setUser_status(int user_status) {
        this.user_status = user_status;
    }

    public int getFetch_user_id() {
        return fetch_user_id;
    }

    public void setFetch_user_id(int fetch_user_id) {
        this.fetch_user_id = fetch_user_id;
    }

    private int fetch_user_id;

    @Override
    public String toString() {
        // Reads shift_no and attendance_date even though they are declared further down; a fresh
        // object prints shift_no=0 and attendance_date='null'.
        return "GetAttendanceStaffUser{" +
                "grade_id=" + grade_id +
                ", subject_id=" + subject_id +
                ", division_id=" + division_id +
                ", institute_id=" + institute_id +
                ", user_type_id_list=" + user_type_id_list +
                ", department_id=" + department_id +
                ", user_status=" + user_status +
                ", fetch_user_id=" + fetch_user_id +
                ", shift_no=" + shift_no +
                ", attendance_date='" + attendance_date + '\'' +
                '}';
    }

    public int getShift_no() {
        return shift_no;
    }

    public void setShift_no(int shift_no) {
        this.shift_no = shift_no;
    }

    private int shift_no;

    public String getAttendance_date() {
        return attendance_date;
    }

    public void setAttendance_date(String attendance_date) {
        this.attendance_date = attendance_date;
    }

    /**
     * Kept as a string, whereas GetHourlyAttendance holds its attendance_date as a long; no format
     * is checked here.
     */
    private String attendance_date;

}
