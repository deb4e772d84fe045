package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.SubjectGrade;

import java.util.List;

/**
 * Envelope whose data is a list of SubjectGrade.
 */
public class SubjectGradeResponse extends LGResponse {

    private List<SubjectGrade> data;

    public List<SubjectGrade> getData() {
        return data;
    }
}
