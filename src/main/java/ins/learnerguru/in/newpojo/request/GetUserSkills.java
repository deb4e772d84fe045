/*
 * Holds the filters for a user skills query: organisational ids, a skill id, a list of user types
 * and the id and type of the user to fetch. Getters and setters read or assign each field
 * directly, and toString prints all of them.
 */
package ins.learnerguru.in.newpojo.request;

import java.util.List;

public class GetUserSkills
{
    private int institute_id;

    private int department_id;

    private int grade_id;

    private int division_id;

    private int skill_master_id;

    /**
     * This list is named user_type_list, not user_type_id_list as in the other classes, so
     * accessor names differ between these classes; it is null until set.
     */
    private List<Integer> user_type_list;

    private int fetch_user_id;

    private int fetch_user_type_id;

    public int getInstitute_id ()
    {
        return institute_id;
    }

    public void setInstitute_id (int institute_id)
    {
        this.institute_id = institute_id;
    }

    public int getDepartment_id ()
    {
        return department_id;
    }

    public void setDepartment_id (int department_id)
    {
        this.department_id = department_id;
    }

    public int getGrade_id ()
    {
        return grade_id;
    }

    public void setGrade_id (int grade_id)
    {
        this.grade_id = grade_id;
    }

    public int getDivision_id ()
    {
        return division_id;
    }

    public void setDivision_id (int division_id)
    {
        this.division_id = division_id;
    }

    public int getSkill_master_id ()
    {
        return skill_master_id;
    }

    public void setSkill_master_id (int skill_master_id)
    {
        this.skill_master_id = skill_master_id;
    }

    public List<Integer> getUser_type_list ()
    {
        return user_type_list;
    }

    /**
     * The list reference is stored without copying, so later edits to the caller's list also show
     * through this object.
     */
    public void setUser_type_list (List<Integer> user_type_list)
    {
        this.user_type_list = user_type_list;
    }

    public int getFetch_user_id ()
    {
        return fetch_user_id;
    }

    public void setFetch_user_id (int fetch_user_id)
    {
        this.fetch_user_id = fetch_user_id;
    }

    public int getFetch_user_type_id ()
    {
        return fetch_user_type_id;
    }

    public void setFetch_user_type_id (int fetch_user_type_id)
    {
        this.fetch_user_type_id = fetch_user_type_id;
    }

    /**
     * The fields print in declaration order; with nothing set, each int prints as 0 and the list
     * prints as null.
     */
    @Override
    public String toString()
    {
        return "GetUserSkills{" +
            "institute_id=" + institute_id +
            ", department_id=" + department_id +
            ", grade_id=" + grade_id +
            ", division_id=" + division_id +
            ", skill_master_id=" + skill_master_id +
            ", user_type_list=" + user_type_list +
            ", fetch_user_id=" + fetch_user_id +
            ", fetch_user_type_id=" + fetch_user_type_id +
            '}';
    }
}
