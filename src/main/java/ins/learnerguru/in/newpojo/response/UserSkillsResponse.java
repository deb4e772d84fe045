package ins.learnerguru.in.newpojo.response;

import java.util.List;

/**
 * Envelope whose data is a list of UserSkillsData.
 */
public class UserSkillsResponse extends LGResponse {

    private List<UserSkillsData> data;

    public List<UserSkillsData> getData() {
        return data;
    }
}
