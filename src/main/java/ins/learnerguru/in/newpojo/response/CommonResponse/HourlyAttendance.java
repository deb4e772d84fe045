/*
 * Holds one attendance entry tied to a timetable slot, a day order, a user and the institute,
 * department, grade, division and subject ids, plus status values and a serial number. Every field
 * is an int except the two date Strings. There are no nested objects, so setting, serializing and
 * printing an instance never reaches another object.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so its derived id shifts whenever a field is
 * added, removed or retyped.
 */
public class HourlyAttendance implements Serializable {
    /**
     * Unset ints read as 0, so an entry that has had only user_id set still reports
     * time_table_id=0 and attendance_status=0.
     */
    private int id;
    private int time_table_id;
    private int day_order_id;
    private int user_id;
    private int added_by;
    private String date_created;
    private String date_modified;
    private int status;
    private int institute_id;
    private int department_id;
    private int grade_id;
    private int division_id;
    /**
     * Any int is accepted; no value is checked against a fixed set here.
     */
    private int attendance_status;
    private int serial_no;
    private int subject_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getAdded_by() {
        return added_by;
    }

    public void setAdded_by(int added_by) {
        this.added_by = added_by;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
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

    public int getDivision_id() {
        return division_id;
    }

    public void setDivision_id(int division_id) {
        this.division_id = division_id;
    }

    public int getAttendance_status() {
        return attendance_status;
    }

    public void setAttendance_status(int attendance_status) {
        this.attendance_status = attendance_status;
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
     * The androidx NonNull annotation is a hint for static checks. The returned concatenation is
     * never null anyway, even when the date Strings are null, in which case it prints
     * date_created='null'.
     */
    @NonNull
    @Override
    public String toString() {
        return "HourlyAttendance{" +
                "id=" + id +
                ", time_table_id=" + time_table_id +
                ", day_order_id=" + day_order_id +
                ", user_id=" + user_id +
                ", added_by=" + added_by +
                ", date_created='" + date_created + '\'' +
                ", date_modified='" + date_modified + '\'' +
                ", status=" + status +
                ", institute_id=" + institute_id +
                ", department_id=" + department_id +
                ", grade_id=" + grade_id +
                ", division_id=" + division_id +
                ", attendance_status=" + attendance_status +
                ", serial_no=" + serial_no +
                ", subject_id=" + subject_id +
                '}';
    }
}
