/*
 * Records one user's result in one exam subject: max, min and obtained marks, pass, absent and
 * grade indicators, a grade string, and optional nested Users and ExamSubject objects. No setter
 * derives one field from another. As a result, is_pass is not recomputed when obtained_mark or
 * min_mark change, and user_id is not tied to the users object. As a Serializable class, it can be
 * written only if Users and ExamSubject are serializable when set.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

public class Mark implements Serializable {
    private int id;
    private int exam_subject_id;
    /**
     * Marks are whole ints with no range check. For obtained 40 of max 60, 40 * 100 / 60 truncates
     * to 66, 40 / 60 * 100 gives 0, and 40 * 100.0 / 60 ≈ 66.67, so callers must choose the
     * arithmetic deliberately.
     */
    private int max_mark;
    private int min_mark;
    private int obtained_mark;
    private int status_id;
    private int user_id;
    private int exam_id;
    private String date_created;
    private String date_modified;
    /**
     * These three are ints, not booleans; the class stores whatever is set and gives no meaning to
     * any value.
     */
    private int is_pass;
    private int is_absent;
    private int is_grade;
    /**
     * The grade text sits beside the numeric marks, and setting either one leaves the other
     * unchanged.
     */
    private String exam_grade;
    private Users users;
    /**
     * Nested exam subject, null until set and independent of exam_subject_id.
     */
    private ExamSubject examsubject;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getExam_subject_id() {
        return exam_subject_id;
    }

    public void setExam_subject_id(int exam_subject_id) {
        this.exam_subject_id = exam_subject_id;
    }

    public int getMax_mark() {
        return max_mark;
    }

    public void setMax_mark(int max_mark) {
        this.max_mark = max_mark;
    }

    public int getMin_mark() {
        return min_mark;
    }

    public void setMin_mark(int min_mark) {
        this.min_mark = min_mark;
    }

    public int getObtained_mark() {
        return obtained_mark;
    }

    public void setObtained_mark(int obtained_mark) {
        this.obtained_mark = obtained_mark;
    }

    public int getStatus_id() {
        return status_id;
    }

    public void setStatus_id(int status_id) {
        this.status_id = status_id;
    }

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

    public int getIs_pass() {
        return is_pass;
    }

    public void setIs_pass(int is_pass) {
        this.is_pass = is_pass;
    }

    public int getIs_absent() {
        return is_absent;
    }

    public void setIs_absent(int is_absent) {
        this.is_absent = is_absent;
    }

    public int getIs_grade() {
        return is_grade;
    }

    public void setIs_grade(int is_grade) {
        this.is_grade = is_grade;
    }

    public String getExam_grade() {
        return exam_grade;
    }

    public void setExam_grade(String exam_grade) {
        this.exam_grade = exam_grade;
    }

    public Users getUsers() {
        return users;
    }

    public void setUsers(Users users) {
        this.users = users;
    }

    public ExamSubject getExamsubject() {
        return examsubject;
    }

    public void setExamsubject(ExamSubject examsubject) {
        this.examsubject = examsubject;
    }

    @Override
    public String toString() {
        // With nothing nested set, for example id 7 with obtained 40 of 60, the output reads
        // Mark{id=7, ..., max_mark=60, ..., obtained_mark=40, ..., users=null, examsubject=null}.
        return "Mark{" +
                "id=" + id +
                ", exam_subject_id=" + exam_subject_id +
                ", max_mark=" + max_mark +
                ", min_mark=" + min_mark +
                ", obtained_mark=" + obtained_mark +
                ", status_id=" + status_id +
                ", user_id=" + user_id +
                ", exam_id=" + exam_id +
                ", date_created='" + date_created + '\'' +
                ", date_modified='" + date_modified + '\'' +
                ", is_pass=" + is_pass +
                ", is_absent=" + is_absent +
                ", is_grade=" + is_grade +
                ", exam_grade='" + exam_grade + '\'' +
                ", users=" + users +
                ", examsubject=" + examsubject +
                '}';
    }
}
