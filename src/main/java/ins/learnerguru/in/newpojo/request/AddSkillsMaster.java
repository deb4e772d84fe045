/*
 * Request body for creating a skill definition. It is filled through setters and then sent as the
 * POST body.
 */
package ins.learnerguru.in.newpojo.request;

/** Body of POST inslg/skillmaster/add. */
public class AddSkillsMaster {

    private String title;
    private String image_url;
    /**
     * A bare int code with no range check here.
     */
    private int skill_category;
    /**
     * An int flag rather than a boolean, so it is written as a number. It stays 0 when unset.
     */
    private int add_all_students;
    private int status;
    private int institute_id;
    private int added_by;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setSkill_category(int skill_category) {
        this.skill_category = skill_category;
    }

    public void setAdd_all_students(int add_all_students) {
        this.add_all_students = add_all_students;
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
