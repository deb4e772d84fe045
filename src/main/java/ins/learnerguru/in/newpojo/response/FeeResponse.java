package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.FeeType;

import java.util.List;

/**
 * Envelope whose data is a list of FeeType.
 */
public class FeeResponse extends LGResponse {

    private List<FeeType> data;

    public List<FeeType> getData() {
        return data;
    }
}
