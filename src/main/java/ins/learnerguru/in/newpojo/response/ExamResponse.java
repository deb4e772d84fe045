package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.Exam;

import java.util.List;

/**
 * Envelope whose data is a list of Exam.
 */
public class ExamResponse extends LGResponse {

    private List<Exam> data;

    public List<Exam> getData() {
        return data;
    }
}
