/*
 * Request body for adding a worksheet. It has the same fields as AddActivities except
 * result_notes. The caller sets each field through its setter before the body is sent. There are
 * no getters, and unset ints go out as 0 and unset strings as null.
 */
package ins.learnerguru.in.newpojo.request;

/** Body of POST inslg/worksheet/add. */
public class AddWorksheet {

    private int reference_id;
    private String title;
    private String notes;
    private String image_url;
    private String content_url;
    /**
     * Keyed content_type like AddActivities, not content_type_id as in AddStudyGuide.
     */
    private int content_type;
    /**
     * A bare int with no enum mapping in this class. It is sent as given, and as 0 when unset.
     */
    private int difficulty_type;
    private int department_id;
    private int grade_id;
    private int subject_id;
    private int chapter_id;
    private int institute_id;
    private int added_by;

    public void setReference_id(int reference_id) {
        this.reference_id = reference_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public void setDifficulty_type(int difficulty_type) {
        this.difficulty_type = difficulty_type;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public void setAdded_by(int added_by) {
        this.added_by = added_by;
    }
}
