package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.Assignment;

import java.util.List;

/**
 * Envelope whose data is a list of Assignment.
 */
public class AssignmentResponse extends LGResponse {

    private List<Assignment> data;

    public List<Assignment> getData() {
        return data;
    }
}
