/*
 * Describes one day's attendance entry: a list of absent ids, the department, division, grade and
 * institute ids, who added it, the attendance date, a creation date, a user type and an SMS flag.
 * It is a plain mutable bean with direct accessors; the absent list is held by reference, not
 * copied.
 */
package ins.learnerguru.in.newpojo.request;

import java.util.List;

public class AddAttendance {

    /**
     * Only absentees are listed, so a null or empty list carries no absent ids. Anyone not in the
     * list is not marked here.
     */
    private List<Integer> absent_list;
    private int department_id;
    private int division_id;
    private int grade_id;
    private int institute_id;
    private int added_by;
    private String attendance_date;
    private String date_created;
    private int user_type_id;
    /**
     * An int flag with no range check; left unset it is 0.
     */
    private int send_sms;

    public List<Integer> getAbsent_list() {
        return absent_list;
    }

    /**
     * Stores the given list reference as is, so the caller and this object share one list.
     */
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

    public String getDate_created() {
        return date_created;
    }

    public void setDate_created(String date_created) {
        this.date_created = date_created;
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

    /**
     * The printed label begins with addAttendance in lower case, so log searches must use that
     * spelling rather than the class name.
     */
    @Override
    public String toString() {
        return "addAttendance{" +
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
                '}';
    }
}
