/*
 * Request body for recording a skill achievement. The caller fills each field through its own
 * setter, and the object is then sent as the POST body. There are no getters. If the JSON mapper
 * works from field names, the snake_case names become the wire keys, so renaming a field changes
 * the request. Numeric fields that are never set stay 0, and strings stay null.
 */
package ins.learnerguru.in.newpojo.request;

/** Body of POST inslg/achievement/add. */
public class AddAchievements {

    private int user_id;
    private int department_id;
    private int grade_id;
    private int division_id;
    private int skill_master_id;
    private int institute_id;
    private int skill_id;
    private int user_type_id;
    /**
     * A float, so a fractional mark such as 7.5 is kept as given.
     */
    private float mark;
    private String note;
    /**
     * A string in whatever format the caller writes. Nothing here parses or checks it.
     */
    private String achievement_date;
    private int status;
    private int added_by;

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public void setDivision_id(int division_id) {
        this.division_id = division_id;
    }

    public void setSkill_master_id(int skill_master_id) {
        this.skill_master_id = skill_master_id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public void setSkill_id(int skill_id) {
        this.skill_id = skill_id;
    }

    public void setUser_type_id(int user_type_id) {
        this.user_type_id = user_type_id;
    }

    public void setMark(float mark) {
        this.mark = mark;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setAchievement_date(String achievement_date) {
        this.achievement_date = achievement_date;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setAdded_by(int added_by) {
        this.added_by = added_by;
    }
}
