/*
 * Request body that assigns a skill to a user of an institute. It is filled through setters and
 * then sent as the POST body.
 */
package ins.learnerguru.in.newpojo.request;

/** Body of POST inslg/skill/add. */
public class AddSkills {

    private int user_id;
    private int user_type_id;
    private int skill_master_id;
    /**
     * Takes an ESkillLevel code from 1 to 3. If never set it stays 0, which matches no level.
     */
    private int level;
    /**
     * A float, so fractional scores pass through unchanged.
     */
    private float score;
    private int status;
    private int institute_id;
    private int added_by;

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_type_id(int user_type_id) {
        this.user_type_id = user_type_id;
    }

    public void setSkill_master_id(int skill_master_id) {
        this.skill_master_id = skill_master_id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public void setAdded_by(int added_by) {
        this.added_by = added_by;
    }
}
