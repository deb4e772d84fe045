/*
 * Mutable holder of eight int ids, two long date values and one integer list, set and read through
 * plain accessors with no validation. start_date and end_date are longs while the other numbers
 * are ints, so they can carry values beyond the int range. Nothing here fixes their unit or checks
 * that start precedes end. Unset fields read 0, 0L or null, and toString reports the values in
 * order.
 */
package ins.learnerguru.in.newpojo.request;

import java.util.List;

public class GetAchievementsSummary {

    private int institute_id;
    /**
     * Held apart from fetch_user_id below; the class never relates the two, so they may differ or
     * match.
     */
    private int user_id;
    /**
     * No ordering between start_date and end_date is enforced, so an end before the start is
     * accepted, as is both being 0 when unset.
     */
    private long start_date;
    private long end_date;
    private int skill_master_id;

    public int getInstitute_id() {
        return institute_id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public long getStart_date() {
        return start_date;
    }

    public void setStart_date(long start_date) {
        this.start_date = start_date;
    }

    public long getEnd_date() {
        return end_date;
    }

    public void setEnd_date(long end_date) {
        this.end_date = end_date;
    }

    public int getSkill_master_id() {
        return skill_master_id;
    }

    public void setSkill_master_id(int skill_master_id) {
        this.skill_master_id = skill_master_id;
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

    public List<Integer> getUser_type_id_list() {
        return user_type_id_list;
    }

    /**
     * Stores the caller's list reference, so later edits to that list are visible here; null and
     * empty lists are kept as given.
     */
    public void setUser_type_id_list(List<Integer> user_type_id_list) {
        this.user_type_id_list = user_type_id_list;
    }

    private int department_id;
    private int grade_id;
    private int division_id;
    private List<Integer> user_type_id_list;

    public int getFetch_user_id() {
        return fetch_user_id;
    }

    public void setFetch_user_id(int fetch_user_id) {
        this.fetch_user_id = fetch_user_id;
    }

    private int fetch_user_id;

    public int getFetch_user_type_id() {
        return fetch_user_type_id;
    }

    public void setFetch_user_type_id(int fetch_user_type_id) {
        this.fetch_user_type_id = fetch_user_type_id;
    }

    private int fetch_user_type_id;

    @Override
    public String toString() {
        // Longs print without a suffix, e.g. start_date=0 for an unset object; the list prints via
        // its own toString, e.g. user_type_id_list=[2, 3] or null.
        return "GetAchievementsSummary{" +
                "institute_id=" + institute_id +
                ", user_id=" + user_id +
                ", start_date=" + start_date +
                ", end_date=" + end_date +
                ", skill_master_id=" + skill_master_id +
                ", department_id=" + department_id +
                ", grade_id=" + grade_id +
                ", division_id=" + division_id +
                ", user_type_id_list=" + user_type_id_list +
                ", fetch_user_id=" + fetch_user_id +
                ", fetch_user_type_id=" + fetch_user_type_id +
                '}';
    }
}
