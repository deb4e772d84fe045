package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.SkillIcon;

import java.util.List;

/**
 * Envelope whose data is a list of SkillIcon.
 */
public class SkillIconResponse extends LGResponse {

    private List<SkillIcon> data;

    public List<SkillIcon> getData() {
        return data;
    }
}
