package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.Experience;

import java.util.List;

/**
 * Envelope whose data is a list of Experience.
 */
public class ExperienceResponse extends LGResponse {

    private List<Experience> data;

    public List<Experience> getData() {
        return data;
    }
}
