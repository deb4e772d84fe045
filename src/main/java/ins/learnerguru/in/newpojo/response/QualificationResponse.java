package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.Qualification;

import java.util.List;

/**
 * Envelope whose data is a list of Qualification.
 */
public class QualificationResponse extends LGResponse {

    private List<Qualification> data;

    public List<Qualification> getData() {
        return data;
    }
}
