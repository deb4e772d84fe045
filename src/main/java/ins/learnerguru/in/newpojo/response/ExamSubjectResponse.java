package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.ExamSubject;

import java.util.List;

/**
 * Envelope whose data is a list of ExamSubject.
 */
public class ExamSubjectResponse extends LGResponse {

    private List<ExamSubject> data;

    public List<ExamSubject> getData() {
        return data;
    }
}
