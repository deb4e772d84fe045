/*
 * Holds one achievement record as a mutable bean. It links a user, skill, skill master,
 * department, grade, division, user type, institute and the adding user by integer id, and keeps a
 * date string, note, status, float mark and timestamps. Every setter stores its argument unchecked
 * and no getter derives a value, so the ids need not agree with each other. toString prints all
 * sixteen fields in declaration order.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

public class Achievements implements Serializable {
    private int id;
    /**
     * Int id; unset reads 0, indistinguishable from an explicit 0.
     */
    private int user_id;
    /**
     * Stored independently of skill_master_id; nothing here ties the two together.
     */
    private int skill_id;
    /**
     * Int id of the adding user, kept separate from user_id so the two may differ or match.
     */
    private int added_by;
    /**
     * Raw date text, never parsed here.
     */
    private String achievement_date;
    private String note;
    private int institute_id;
    /**
     * Int status with no range check.
     */
    private int status;
    private String date_created;
    private String date_modified;
    /**
     * department_id, grade_id and division_id are three separate ints; the class does not check
     * that they describe a consistent placement.
     */
    private int department_id;
    private int grade_id;
    private int division_id;
    /**
     * Int code with no range check; unset reads 0.
     */
    private int user_type_id;
    private int skill_master_id;
    /**
     * Float mark: 87.5f is stored exactly, while 0.1f is only approximated but still prints as 0.1
     * because Float.toString gives the shortest text that maps back to the stored value.
     */
    private float mark;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getSkill_id() {
        return skill_id;
    }

    public void setSkill_id(int skill_id) {
        this.skill_id = skill_id;
    }

    public int getAdded_by() {
        return added_by;
    }

    public void setAdded_by(int added_by) {
        this.added_by = added_by;
    }

    public String getAchievement_date() {
        return achievement_date;
    }

    public void setAchievement_date(String achievement_date) {
        this.achievement_date = achievement_date;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDate_created() {
        return date_created;
    }

    public void setDate_created(String date_created) {
        this.date_created = date_created;
    }

    public String getDate_modified() {
        return date_modified;
    }

    public void setDate_modified(String date_modified) {
        this.date_modified = date_modified;
    }

    public int getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public int getDivision_id() {
        return division_id;
    }

    public void setDivision_id(int division_id) {
        this.division_id = division_id;
    }

    public int getUser_type_id() {
        return user_type_id;
    }

    public void setUser_type_id(int user_type_id) {
        this.user_type_id = user_type_id;
    }

    public int getSkill_master_id() {
        return skill_master_id;
    }

    public void setSkill_master_id(int skill_master_id) {
        this.skill_master_id = skill_master_id;
    }

    public float getMark() {
        return mark;
    }

    public void setMark(float mark) {
        this.mark = mark;
    }

    /**
     * equals and hashCode are inherited, so two records with the same values are not equal unless
     * they are the same object.
     */
    @Override
    public String toString() {
        // Strings are quoted and numbers are not; a fresh instance prints note='null', mark=0.0
        // and every id as 0.
        return "Achievements{" +
                "id=" + id +
                ", user_id=" + user_id +
                ", skill_id=" + skill_id +
                ", added_by=" + added_by +
                ", achievement_date='" + achievement_date + '\'' +
                ", note='" + note + '\'' +
                ", institute_id=" + institute_id +
                ", status=" + status +
                ", date_created='" + date_created + '\'' +
                ", date_modified='" + date_modified + '\'' +
                ", department_id=" + department_id +
                ", grade_id=" + grade_id +
                ", division_id=" + division_id +
                ", user_type_id=" + user_type_id +
                ", skill_master_id=" + skill_master_id +
                ", mark=" + mark +
                '}';
    }
}
