/*
 * Holds one activity record as plain fields, with a getter and setter per field and a toString
 * that dumps every field. Nothing is validated or derived: each setter stores exactly what it is
 * given, and no field is updated from another. The scalar id fields (chapter_id, subject_id,
 * grade_id) and the nested subject, chapter and grade objects are set separately, so whoever fills
 * the object keeps them in step.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so Java computes one from the class's
 * members. Adding, removing or retyping a field changes that value, and instances serialized
 * before the change then fail to read back.
 */
public class Activities implements Serializable {
    /**
     * Until a setter runs, int fields hold 0 and String and object fields hold null. A 0 here
     * therefore looks the same as a value that was never set.
     */
    private int id;
    private int added_by;
    private int chapter_id;
    private String date_created;
    private String date_modified;
    private int department_id;
    private int difficulty_type;
    private int grade_id;
    private String image_url;
    private int institute_id;
    private String notes;
    private String result_notes;
    private int status;
    private int subject_id;
    private String title;
    private int view_count;
    private String content_url;
    private int content_type;
    private int reference_id;
    /**
     * These three are held by reference: the setters keep the very object passed in, so later
     * changes made to it elsewhere show through here. Serializing an Activities succeeds only if
     * each of them is null or is itself serializable.
     */
    private Subjects subject;
    private Chapter chapter;
    private Grades grade;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAdded_by() {
        return added_by;
    }

    public void setAdded_by(int added_by) {
        this.added_by = added_by;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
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

    public int getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    public int getDifficulty_type() {
        return difficulty_type;
    }

    public void setDifficulty_type(int difficulty_type) {
        this.difficulty_type = difficulty_type;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getResult_notes() {
        return result_notes;
    }

    public void setResult_notes(String result_notes) {
        this.result_notes = result_notes;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getView_count() {
        return view_count;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public int getContent_type() {
        return content_type;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public int getReference_id() {
        return reference_id;
    }

    public void setReference_id(int reference_id) {
        this.reference_id = reference_id;
    }

    public Subjects getSubject() {
        return subject;
    }

    public void setSubject(Subjects subject) {
        this.subject = subject;
    }

    public Chapter getChapter() {
        return chapter;
    }

    public void setChapter(Chapter chapter) {
        this.chapter = chapter;
    }

    public Grades getGrade() {
        return grade;
    }

    public void setGrade(Grades grade) {
        this.grade = grade;
    }

    @Override
    public String toString() {
        // Fields are written in declaration order. Strings are wrapped in single quotes, and
        // nested objects use their own toString, so the output can run deep. For a fresh instance
        // with only id set to 7, the output begins Activities{id=7, added_by=0, chapter_id=0,
        // date_created='null' and ends subject=null, chapter=null, grade=null}.
        return "Activities{" +
                "id=" + id +
                ", added_by=" + added_by +
                ", chapter_id=" + chapter_id +
                ", date_created='" + date_created + '\'' +
                ", date_modified='" + date_modified + '\'' +
                ", department_id=" + department_id +
                ", difficulty_type=" + difficulty_type +
                ", grade_id=" + grade_id +
                ", image_url='" + image_url + '\'' +
                ", institute_id=" + institute_id +
                ", notes='" + notes + '\'' +
                ", result_notes='" + result_notes + '\'' +
                ", status=" + status +
                ", subject_id=" + subject_id +
                ", title='" + title + '\'' +
                ", view_count=" + view_count +
                ", content_url='" + content_url + '\'' +
                ", content_type=" + content_type +
                ", reference_id=" + reference_id +
                ", subject=" + subject +
                ", chapter=" + chapter +
                ", grade=" + grade +
                '}';
    }
}
