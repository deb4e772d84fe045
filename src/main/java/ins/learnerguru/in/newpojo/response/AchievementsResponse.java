package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.Achievements;

import java.util.List;

/**
 * Envelope whose data is a list of Achievements.
 */
public class AchievementsResponse extends LGResponse {

    private List<Achievements> data;

    public List<Achievements> getData() {
        return data;
    }
}
