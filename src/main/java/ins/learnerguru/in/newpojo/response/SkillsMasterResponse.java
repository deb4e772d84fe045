package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.SkillsMaster;

import java.util.List;

/**
 * Envelope whose data is a list of SkillsMaster.
 */
public class SkillsMasterResponse extends LGResponse {

    private List<SkillsMaster> data;

    public List<SkillsMaster> getData() {
        return data;
    }
}
