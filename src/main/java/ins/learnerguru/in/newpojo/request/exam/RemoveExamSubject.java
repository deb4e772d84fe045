/*
 * Carries two ints for removing an exam subject, the exam subject id and an added_by id, through
 * plain getters and setters; both stay 0 until set, and neither setter checks its value.
 */
package ins.learnerguru.in.newpojo.request.exam;

public class RemoveExamSubject {

    private int exam_subject_id;
    private int added_by;

    public int getExam_subject_id() {
        return exam_subject_id;
    }

    public void setExam_subject_id(int exam_subject_id) {
        this.exam_subject_id = exam_subject_id;
    }

    public int getAdded_by() {
        return added_by;
    }

    public void setAdded_by(int added_by) {
        this.added_by = added_by;
    }

    @Override
    public String toString() {
        return "RemoveExamSubject{" +
                "exam_subject_id=" + exam_subject_id +
                ", added_by=" + added_by +
                '}';
    }
}
