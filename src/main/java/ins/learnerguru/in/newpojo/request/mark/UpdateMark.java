/*
 * Describes one change to a mark: the user, exam, exam subject and mark ids it targets, the mark
 * obtained, two int flags and a grade string. The class only stores what its setters receive. It
 * does not check that the flags agree with the mark or that the ids are positive, and toString
 * writes all eight fields on one line.
 */
package ins.learnerguru.in.newpojo.request.mark;

public class UpdateMark {

    private int user_id;
    private int exam_id;
    private int exam_subject_id;
    private int mark_id;
    /**
     * Held as a float, so fractional marks such as 45.5 fit, but toString prints a whole mark of
     * 45 as obtained_mark=45.0.
     */
    private float obtained_mark;
    /**
     * Plain int flags with no range check here, so any int a caller sets is kept as given.
     */
    private int is_absent;
    private int is_pass;
    private String exam_grade;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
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

    public int getMark_id() {
        return mark_id;
    }

    public void setMark_id(int mark_id) {
        this.mark_id = mark_id;
    }

    public float getObtained_mark() {
        return obtained_mark;
    }

    public void setObtained_mark(float obtained_mark) {
        this.obtained_mark = obtained_mark;
    }

    public int getIs_absent() {
        return is_absent;
    }

    public void setIs_absent(int is_absent) {
        this.is_absent = is_absent;
    }

    public int getIs_pass() {
        return is_pass;
    }

    public void setIs_pass(int is_pass) {
        this.is_pass = is_pass;
    }

    public String getExam_grade() {
        return exam_grade;
    }

    public void setExam_grade(String exam_grade) {
        this.exam_grade = exam_grade;
    }

    @Override
    public String toString() {
        return "UpdateMark{" +
                "user_id=" + user_id +
                ", exam_id=" + exam_id +
                ", exam_subject_id=" + exam_subject_id +
                ", mark_id=" + mark_id +
                ", obtained_mark=" + obtained_mark +
                ", is_absent=" + is_absent +
                ", is_pass=" + is_pass +
                ", exam_grade='" + exam_grade + '\'' +
                '}';
    }
}
