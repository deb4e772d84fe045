/*
 * Holds one video entry: a title, a video URL, the ids of the institute, department, grade,
 * division and subject it belongs to, and optional nested objects for the same five entities.
 * Every setter stores its argument unchanged and every getter returns the field as stored, with no
 * validation and no link kept between an id and its nested object. toString lists every field
 * except title.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Serializable, so Java serialization writes every field. Any non-null nested object must itself
 * be Serializable for writeObject to succeed.
 */
public class VideoRoom implements Serializable {

    /**
     * Plain string with no checks. toString leaves it out, so two entries that differ only in
     * title print identically.
     */
    private String title;
    private int id;
    /**
     * Kept as an opaque String and never parsed or checked as a URL.
     */
    private String video_url;
    private int institute_id;
    private int department_id;
    private int grade_id;
    private int division_id;
    private int subject_id;
    /**
     * A plain int id defaulting to 0. Nothing here resolves it to another object or checks that it
     * exists.
     */
    private int live_room_master_id;
    private int added_by;
    /**
     * Stored with no range check. No method in this class reads it.
     */
    private int status_id;
    private String date_created;
    private String date_modified;

    /**
     * Each nested object is independent of its matching id field. For example, setGrade_id(3)
     * leaves grades unchanged and possibly null, so callers cannot assume the two agree.
     */
    private Departments departments;
    private Institutes institutes;
    private Grades grades;
    private Divisions divisions;
    private Subjects subjects;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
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

    public Departments getDepartments() {
        return departments;
    }

    public void setDepartments(Departments departments) {
        this.departments = departments;
    }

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

    /**
     * Stores the reference as given, with null allowed. toString then prints it through the
     * object's own toString or as "null".
     */
    public void setSubjects(Subjects subjects) {
        this.subjects = subjects;
    }

    @Override
    public String toString() {
        // Concatenates every field except title. Nested objects print through their own toString,
        // and null references appear as "null". With only id 4 set, the output begins
        // "VideoRoom{id=4, video_url='null', institute_id=0".
        return "VideoRoom{" +
                "id=" + id +
                ", video_url='" + video_url + '\'' +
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
                ", departments=" + departments +
                ", institutes=" + institutes +
                ", grades=" + grades +
                ", divisions=" + divisions +
                ", subjects=" + subjects +
                '}';
    }
}
