/*
 * Collects everything for adding one subject to an exam: exam and scope ids, subject identity, a
 * time slot, a session, marking rules and the adding user. Each setter only assigns its field, so
 * the calls may come in any order and none is required; unset ints and floats stay 0 and unset
 * strings stay null.
 */
package ins.learnerguru.in.newpojo.request.exam;

/** Body of POST inslg/examsubject/additem; exam_subject_session is the session name. */
public class AddExamSubject {

    private int exam_id;
    private int institute_id;
    private int department_id;
    private int grade_id;
    private int division_id;
    private int subject_id;
    private String subject_code;
    private String subject_name;
    private String start_time;
    private String end_time;
    private String exam_subject_session;
    /**
     * is_grade_based is an int, not a boolean, so whatever value the caller sets is carried as is.
     */
    private int is_grade_based;
    /**
     * max_mark and min_mark are floats that no setter compares, so keeping min_mark at or below
     * max_mark is up to the caller; a whole or half mark such as 35.5 is held exactly.
     */
    private float max_mark;
    private float min_mark;
    private int added_by;

    public void setExam_id(int exam_id) {
        this.exam_id = exam_id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public void setDivision_id(int division_id) {
        this.division_id = division_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public void setSubject_code(String subject_code) {
        this.subject_code = subject_code;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setExam_subject_session(String exam_subject_session) {
        this.exam_subject_session = exam_subject_session;
    }

    public void setIs_grade_based(int is_grade_based) {
        this.is_grade_based = is_grade_based;
    }

    public void setMax_mark(float max_mark) {
        this.max_mark = max_mark;
    }

    public void setMin_mark(float min_mark) {
        this.min_mark = min_mark;
    }

    public void setAdded_by(int added_by) {
        this.added_by = added_by;
    }
}
