package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.Divisions;

import java.util.List;

/**
 * Envelope whose data is a list of Divisions.
 */
public class DivisionResponse extends LGResponse {

    private List<Divisions> data;

    public List<Divisions> getData() {
        return data;
    }
}
