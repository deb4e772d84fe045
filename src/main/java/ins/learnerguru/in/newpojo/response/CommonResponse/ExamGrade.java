package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Grade that a grade-based exam can award.
 */
public class ExamGrade implements Serializable {

    private String grade;
    private int is_pass;

    public String getGrade() {
        return grade;
    }

    public int getIs_pass() {
        return is_pass;
    }
}
