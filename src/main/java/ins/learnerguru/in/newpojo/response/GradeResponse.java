package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.Grades;

import java.util.List;

/**
 * Envelope whose data is a list of Grades.
 */
public class GradeResponse extends LGResponse {

    private List<Grades> data;

    public List<Grades> getData() {
        return data;
    }
}
