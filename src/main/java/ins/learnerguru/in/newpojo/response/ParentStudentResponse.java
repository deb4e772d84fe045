package ins.learnerguru.in.newpojo.response;

import java.util.List;

/**
 * Envelope whose data is a list of ParentStudentData.
 */
public class ParentStudentResponse extends LGResponse {

    private List<ParentStudentData> data;

    public List<ParentStudentData> getData() {
        return data;
    }
}
