/*
 * Links one user mapping to one skill object; both come nested from the reply.
 */
package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.Skills;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;

import java.io.Serializable;

/**
 * User with one of their skills.
 */
public class UserSkillsData implements Serializable {

    /**
     * Plural name but a single UserMapping; the name users must stay to match its key.
     */
    private UserMapping users;
    private Skills skill;

    public UserMapping getUsers() {
        return users;
    }

    public Skills getSkill() {
        return skill;
    }
}
