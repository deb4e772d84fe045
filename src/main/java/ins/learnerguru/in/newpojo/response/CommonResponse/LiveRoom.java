/*
 * Describes one scheduled live session as mutable data. It holds a room identifier, start and end
 * times as text, int ids for the institute, department, grade, division, subject, master record
 * and adding user, and optional nested objects for each of those except the adding user. The int
 * ids and the nested objects are separate fields with separate setters, so setting grade_id
 * neither loads nor replaces grades, and the two can disagree. Being Serializable, it can be
 * written only if each nested object set on it is serializable too.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

public class LiveRoom implements Serializable {

    private int id;
    private String room_id;
    /**
     * Start and end are raw strings; nothing checks that either parses or that the end comes after
     * the start.
     */
    private String start_time;
    private String end_time;
    private int institute_id;
    private int department_id;
    private int grade_id;
    private int division_id;
    private int subject_id;
    private int live_room_master_id;
    /**
     * The adding user is known only by this int id; there is no nested object for it.
     */
    private int added_by;
    private int status_id;
    private String date_created;
    private String date_modified;

    /**
     * Each nested reference starts null and is filled only by its own setter, so dereferencing one
     * that was never set throws NullPointerException.
     */
    private LiveRoomMaster live_room_master;
    private Departments departments;
    private Institutes institutes;
    private Grades grades;
    private Divisions divisions;
    private Subjects subjects;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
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

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public int getLive_room_master_id() {
        return live_room_master_id;
    }

    public void setLive_room_master_id(int live_room_master_id) {
        this.live_room_master_id = live_room_master_id;
    }

    public int getAdded_by() {
        return added_by;
    }

    public void setAdded_by(int added_by) {
        this.added_by = added_by;
    }

    public int getStatus_id() {
        return status_id;
    }

    public void setStatus_id(int status_id) {
        this.status_id = status_id;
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

    public LiveRoomMaster getLive_room_master() {
        return live_room_master;
    }

    public void setLive_room_master(LiveRoomMaster live_room_master) {
        this.live_room_master = live_room_master;
    }

    public Departments getDepartments() {
        return departments;
    }

    public void setDepartments(Departments departments) {
        this.departments = departments;
    }

    /**
     * Returns the full institute profile, which may be null even when institute_id is nonzero.
     */
    public Institutes getInstitutes() {
        return institutes;
    }

    public void setInstitutes(Institutes institutes) {
        this.institutes = institutes;
    }

    public Grades getGrades() {
        return grades;
    }

    public void setGrades(Grades grades) {
        this.grades = grades;
    }

    public Divisions getDivisions() {
        return divisions;
    }

    public void setDivisions(Divisions divisions) {
        this.divisions = divisions;
    }

    public Subjects getSubjects() {
        return subjects;
    }

    public void setSubjects(Subjects subjects) {
        this.subjects = subjects;
    }

    @Override
    public String toString() {
        // Nested objects are printed through their own toString. A session with id 3 and nothing
        // nested prints ..., live_room_master=null, departments=null, institutes=null, ...; once
        // institutes is set, its full Institutes{...} text, gallery included, is embedded at that
        // spot.
        return "LiveRoom{" +
                "id=" + id +
                ", room_id='" + room_id + '\'' +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", institute_id=" + institute_id +
                ", department_id=" + department_id +
                ", grade_id=" + grade_id +
                ", division_id=" + division_id +
                ", subject_id=" + subject_id +
                ", live_room_master_id=" + live_room_master_id +
                ", added_by=" + added_by +
                ", status_id=" + status_id +
                ", date_created='" + date_created + '\'' +
                ", date_modified='" + date_modified + '\'' +
                ", live_room_master=" + live_room_master +
                ", departments=" + departments +
                ", institutes=" + institutes +
                ", grades=" + grades +
                ", divisions=" + divisions +
                ", subjects=" + subjects +
                '}';
    }
}
