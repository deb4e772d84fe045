/*
 * Bundles the ids a mark-generation request names, all as ints: the adding user, division, grade,
 * exam and exam subject. Each field is set and read on its own through its getter and setter with
 * no checks, and toString lists the fields in declaration order.
 */
package ins.learnerguru.in.newpojo.request.mark;

public class GenerateMark {

    /**
     * Every field defaults to 0, so a request built without calling a setter carries 0 for that id
     * rather than failing.
     */
    private int added_by;
    private int division_id;
    private int grade_id;
    private int exam_id;
    private int exam_subject_id;

    public int getAdded_by() {
        return added_by;
    }

    public void setAdded_by(int added_by) {
        this.added_by = added_by;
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

    public int getExam_id() {
        return exam_id;
    }

    public void setExam_id(int exam_id) {
        this.exam_id = exam_id;
    }

    public int getExam_subject_id() {
        return exam_subject_id;
    }

    public void setExam_subject_id(int exam_subject_id) {
        this.exam_subject_id = exam_subject_id;
    }

    @Override
    public String toString() {
        return "GenerateMark{" +
                "added_by=" + added_by +
                ", division_id=" + division_id +
                ", grade_id=" + grade_id +
                ", exam_id=" + exam_id +
                ", exam_subject_id=" + exam_subject_id +
                '}';
    }
}
