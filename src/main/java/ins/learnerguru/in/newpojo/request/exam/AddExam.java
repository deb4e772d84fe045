/*
 * Holds the fields of a request to add an exam: ids for the institute, the adding user,
 * department, grade and division, an exam type and session as ints, and a title and description as
 * strings. Values go in and come out only through the paired getters and setters, none of which
 * checks or changes its argument, and toString renders all nine fields on one line.
 */
package ins.learnerguru.in.newpojo.request.exam;

public class AddExam {

    /**
     * Each int id starts at 0 until its setter runs, so a zero here cannot be told apart from a
     * field that was never set.
     */
    private int institute_id;
    private int added_by;
    private int department_id;
    private int grade_id;
    private int division_id;
    private int exam_type;
    /**
     * Title and description start as null, and toString then shows them as title='null' rather
     * than leaving them out.
     */
    private String title;
    private int exam_session;
    private String description;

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

    public int getExam_type() {
        return exam_type;
    }

    public void setExam_type(int exam_type) {
        this.exam_type = exam_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getExam_session() {
        return exam_session;
    }

    public void setExam_session(int exam_session) {
        this.exam_session = exam_session;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Strings are wrapped in single quotes and ints are not, so a title of Unit 1 with exam_type 2
     * prints as exam_type=2, title='Unit 1'.
     */
    @Override
    public String toString() {
        return "AddExam{" +
                "institute_id=" + institute_id +
                ", added_by=" + added_by +
                ", department_id=" + department_id +
                ", grade_id=" + grade_id +
                ", division_id=" + division_id +
                ", exam_type=" + exam_type +
                ", title='" + title + '\'' +
                ", exam_session=" + exam_session +
                ", description='" + description + '\'' +
                '}';
    }
}
