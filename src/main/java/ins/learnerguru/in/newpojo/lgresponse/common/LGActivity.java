/*
 * Carries one activity record as a mutable Serializable bean, with scalar ids, text and url fields
 * beside three nested references of type LGGrade, LGSubject and LGChapter. Each accessor reads or
 * writes exactly one field, with no validation or conversion, so a value comes back exactly as it
 * was stored. Java serialization of an instance also walks the three nested references. Any
 * reference that is set must therefore point to a Serializable object, while null references
 * serialize without trouble. toString expands the nested objects inline through their own toString
 * methods.
 */
package ins.learnerguru.in.newpojo.lgresponse.common;

import java.io.Serializable;

public class LGActivity implements Serializable {

    /**
     * Both id and server_id are independent ints with no link enforced here, so a caller must set
     * each one itself; unset ids read as 0.
     */
    private int id;
    private int server_id;
    private int added_by;
    private String title;
    private String notes;
    private String result_notes;
    /**
     * These three ids sit alongside the grade, subject and chapter objects below. Setting either
     * side never updates the other, so an id and its matching object can disagree unless the
     * caller keeps them in step.
     */
    private int ins_grade_id;
    private int ins_subject_id;
    private int ins_chapter_id;

    private String image_url;
    private String content_url;
    /**
     * Kept as a bare int with no range check, so any value, including a negative one, is stored
     * and returned unchanged.
     */
    private int difficulty_type;

    private int status;
    /**
     * Both dates are raw Strings that are never parsed, so any format or null is accepted and
     * returned as given.
     */
    private String date_created;
    private String date_modified;

    /**
     * These references stay null until a setter runs. Getters return the same object that was set,
     * so changes made through it are visible here.
     */
    private LGGrade grade;
    private LGSubject subject;
    private LGChapter chapter;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getServer_id() {
        return server_id;
    }

    public void setServer_id(int server_id) {
        this.server_id = server_id;
    }

    public int getAdded_by() {
        return added_by;
    }

    public void setAdded_by(int added_by) {
        this.added_by = added_by;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public int getIns_grade_id() {
        return ins_grade_id;
    }

    public void setIns_grade_id(int ins_grade_id) {
        this.ins_grade_id = ins_grade_id;
    }

    public int getIns_subject_id() {
        return ins_subject_id;
    }

    public void setIns_subject_id(int ins_subject_id) {
        this.ins_subject_id = ins_subject_id;
    }

    public int getIns_chapter_id() {
        return ins_chapter_id;
    }

    public void setIns_chapter_id(int ins_chapter_id) {
        this.ins_chapter_id = ins_chapter_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public int getDifficulty_type() {
        return difficulty_type;
    }

    public void setDifficulty_type(int difficulty_type) {
        this.difficulty_type = difficulty_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public LGGrade getGrade() {
        return grade;
    }

    public void setGrade(LGGrade grade) {
        this.grade = grade;
    }

    public LGSubject getSubject() {
        return subject;
    }

    public void setSubject(LGSubject subject) {
        this.subject = subject;
    }

    public LGChapter getChapter() {
        return chapter;
    }

    public void setChapter(LGChapter chapter) {
        this.chapter = chapter;
    }

    /**
     * Lists every field in declaration order and wraps String fields in quotes. An unset title
     * prints as title='null' and an unset grade as grade=null, while a set grade expands through
     * LGGrade's own toString.
     */
    @Override
    public String toString() {
        return "LGActivity{" +
                "id=" + id +
                ", server_id=" + server_id +
                ", added_by=" + added_by +
                ", title='" + title + '\'' +
                ", notes='" + notes + '\'' +
                ", result_notes='" + result_notes + '\'' +
                ", ins_grade_id=" + ins_grade_id +
                ", ins_subject_id=" + ins_subject_id +
                ", ins_chapter_id=" + ins_chapter_id +
                ", image_url='" + image_url + '\'' +
                ", content_url='" + content_url + '\'' +
                ", difficulty_type=" + difficulty_type +
                ", status=" + status +
                ", date_created='" + date_created + '\'' +
                ", date_modified='" + date_modified + '\'' +
                ", grade=" + grade +
                ", subject=" + subject +
                ", chapter=" + chapter +
                '}';
    }
}
