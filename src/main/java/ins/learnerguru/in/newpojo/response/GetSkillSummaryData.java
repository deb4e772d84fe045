/*
 * Carries a float average together with lists of user mappings and skills. The average is stored
 * as given and is not computed from the skill list, so it matches the skills only if the caller
 * sets it that way.
 */
package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.Skills;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;

import java.io.Serializable;
import java.util.List;

public class GetSkillSummaryData implements Serializable {

    private float average;
    private List<UserMapping> user;
    private List<Skills> skill;

    public float getAverage() {
        return average;
    }

    public void setAverage(float average) {
        this.average = average;
    }

    public List<Skills> getSkill() {
        return skill;
    }

    public void setSkill(List<Skills> skill) {
        this.skill = skill;
    }

    public List<UserMapping> getUser() {
        return user;
    }

    public void setUser(List<UserMapping> user) {
        this.user = user;
    }

    /**
     * Prints skill before user, unlike the field order, e.g. average=3.5, skill=[...], user=[...].
     */
    @Override
    public String toString() {
        return "GetSkillSummaryData{" +
                "average=" + average +
                ", skill=" + skill +
                ", user=" + user +
                '}';
    }
}
