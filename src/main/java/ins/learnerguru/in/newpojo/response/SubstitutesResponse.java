package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.SubstituteTimeTable;

import java.util.List;

/**
 * Envelope whose data is a list of SubstituteTimeTable.
 */
public class SubstitutesResponse extends LGResponse {

    private List<SubstituteTimeTable> data;

    public List<SubstituteTimeTable> getData() {
        return data;
    }
}
