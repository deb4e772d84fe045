/*
 * Holds one exam: id, title, start and end dates, the ids of the institute, department, grade and
 * division it belongs to, and numeric codes for session and status.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Exam; status_id holds the EExamStatus code, exam_session the ExamSessionTypes code.
 */
public class Exam implements Serializable {

    private int id;
    private String title;
    private String start_date;
    private String end_date;
    private int institute_id;
    /**
     * Department, grade and division are referenced by id here, unlike ExamSubject, which embeds
     * whole Grades and Divisions objects.
     */
    private int department_id;
    private int grade_id;
    private int division_id;
    private int exam_session;
    /**
     * Primitive ints, so an unset session or status reads as 0.
     */
    private int status_id;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public int getDepartment_id() {
        return department_id;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public int getDivision_id() {
        return division_id;
    }

    public int getExam_session() {
        return exam_session;
    }

    public int getStatus_id() {
        return status_id;
    }
}
