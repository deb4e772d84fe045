package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.Skills;

import java.util.List;

/**
 * Envelope whose data is a list of Skills.
 */
public class SkillsResponse extends LGResponse {

    private List<Skills> data;

    public List<Skills> getData() {
        return data;
    }
}
