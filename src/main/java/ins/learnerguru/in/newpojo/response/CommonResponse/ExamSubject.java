/*
 * Links one subject paper to its exam, grade, division and subject as nested objects, together
 * with the paper's id, a subject name string, and its start time, end time and session.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Subject paper of an exam.
 */
public class ExamSubject implements Serializable {

    private int id;
    /**
     * Stored as its own string, separate from the nested subject's name; nothing here keeps the
     * two equal.
     */
    private String subject_name;
    private Subjects subject;
    private Grades grade;
    private Divisions divisions;
    private Exam exam;
    private String start_time;
    private String end_time;
    private String exam_subject_session;

    public int getId() {
        return id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public Subjects getSubject() {
        return subject;
    }

    public Grades getGrade() {
        return grade;
    }

    public Divisions getDivisions() {
        return divisions;
    }

    public Exam getExam() {
        return exam;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getExam_subject_session() {
        return exam_subject_session;
    }
}
