/*
 * One filter body shared by the activities, worksheet and study-guide get requests. It narrows by
 * institute, user, department, grade, subject, chapter, status, difficulty and content type.
 */
package ins.learnerguru.in.newpojo.request;

/** Body of POST inslg/activities|worksheet|studyguide/get. */
public class GetActivities {

    private int institute_id;
    private int user_id;
    private int department_id;
    private int grade_id;
    private int subject_id;
    private int chapter_id;
    /**
     * status_id, difficulty_type and content_type_id are int codes. Any of them left unset is sent
     * as 0.
     */
    private int status_id;
    private int difficulty_type;
    /**
     * Keyed content_type_id, the same key AddStudyGuide uses and unlike the content_type of
     * AddActivities and AddWorksheet.
     */
    private int content_type_id;

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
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

    public void setStatus_id(int status_id) {
        this.status_id = status_id;
    }

    public void setDifficulty_type(int difficulty_type) {
        this.difficulty_type = difficulty_type;
    }

    public void setContent_type_id(int content_type_id) {
        this.content_type_id = content_type_id;
    }
}
