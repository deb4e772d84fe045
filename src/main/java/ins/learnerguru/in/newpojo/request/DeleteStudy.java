/*
 * One request body shared by three delete paths. It names an institute, a reference and a
 * department, grade, subject and chapter.
 */
package ins.learnerguru.in.newpojo.request;

/** Body of PUT inslg/worksheet|activities|studyguide/delete. */
public class DeleteStudy {

    private int institute_id;
    /**
     * All six fields are ints, so any id whose setter is never called is sent as 0 rather than
     * left out.
     */
    private int reference_id;
    private int department_id;
    private int grade_id;
    private int subject_id;
    private int chapter_id;

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public void setReference_id(int reference_id) {
        this.reference_id = reference_id;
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
}
