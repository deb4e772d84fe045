/*
 * Holds one user skill: its id, the skill master as both an id and a nested object, a numeric
 * level and a float score.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Skill of a user; level is an ESkillLevel code.
 */
public class Skills implements Serializable {

    private int id;
    /**
     * Stored apart from skill_master, so nothing here keeps it equal to that object's id.
     */
    private int skill_master_id;
    private SkillsMaster skill_master;
    private int level;
    private float score;

    public int getId() {
        return id;
    }

    public int getSkill_master_id() {
        return skill_master_id;
    }

    public SkillsMaster getSkill_master() {
        return skill_master;
    }

    public int getLevel() {
        return level;
    }

    public float getScore() {
        return score;
    }
}
