package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.Institutes;

import java.util.List;

/**
 * Envelope whose data is a list of Institutes.
 */
public class InstituteResponse extends LGResponse {

    private List<Institutes> data;

    public List<Institutes> getData() {
        return data;
    }
}
