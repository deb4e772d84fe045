package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.ExamGrade;

import java.util.List;

/**
 * Envelope whose data is a list of ExamGrade.
 */
public class ExamGradeResponse extends LGResponse {

    private List<ExamGrade> data;

    public List<ExamGrade> getData() {
        return data;
    }
}
