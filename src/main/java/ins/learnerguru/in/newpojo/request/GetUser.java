/*
 * Gathers filter values for a user lookup, including organisational ids, a status, a house id and
 * a list of user types, in one mutable bean. Each getter and setter reads or assigns a single
 * field directly, without validation. toString prints every field for logging.
 */
package ins.learnerguru.in.newpojo.request;

import java.util.List;

public class GetUser
{
    private int grade_id;

    private int subject_id;

    private int division_id;

    private int institute_id;

    /**
     * Although its name matches the single-int user_type_id fields in the other classes here, this
     * field is a List<Integer>, so it can hold several values, or be empty, or be null when unset.
     */
    private List<Integer> user_type_id;

    private int department_id;

    private int user_status;

    private int fetch_user_id;

    private int house_id;

    public int getGrade_id ()
    {
        return grade_id;
    }

    public void setGrade_id (int grade_id)
    {
        this.grade_id = grade_id;
    }

    public int getSubject_id ()
    {
        return subject_id;
    }

    public void setSubject_id (int subject_id)
    {
        this.subject_id = subject_id;
    }

    public int getDivision_id ()
    {
        return division_id;
    }

    public void setDivision_id (int division_id)
    {
        this.division_id = division_id;
    }

    public int getInstitute_id ()
    {
        return institute_id;
    }

    public void setInstitute_id (int institute_id)
    {
        this.institute_id = institute_id;
    }

    public List<Integer> getUser_type_id ()
    {
        return user_type_id;
    }

    /**
     * The setter keeps the given list reference rather than a copy, so changes the caller makes to
     * that list afterwards are visible here.
     */
    public void setUser_type_id (List<Integer> user_type_id)
    {
        this.user_type_id = user_type_id;
    }

    public int getDepartment_id ()
    {
        return department_id;
    }

    public void setDepartment_id (int department_id)
    {
        this.department_id = department_id;
    }

    public int getUser_status ()
    {
        return user_status;
    }

    public void setUser_status (int user_status)
    {
        this.user_status = user_status;
    }

    public int getFetch_user_id ()
    {
        return fetch_user_id;
    }

    public void setFetch_user_id (int fetch_user_id)
    {
        this.fetch_user_id = fetch_user_id;
    }

    public int getHouse_id ()
    {
        return house_id;
    }

    public void setHouse_id (int house_id)
    {
        this.house_id = house_id;
    }

    /**
     * The list prints through its own toString, for example [1, 3], or as null when it was never
     * set; every other field prints as an int.
     */
    @Override
    public String toString()
    {
        return "GetUser{" +
            "grade_id=" + grade_id +
            ", subject_id=" + subject_id +
            ", division_id=" + division_id +
            ", institute_id=" + institute_id +
            ", user_type_id=" + user_type_id +
            ", department_id=" + department_id +
            ", user_status=" + user_status +
            ", fetch_user_id=" + fetch_user_id +
            ", house_id=" + house_id +
            '}';
    }
}
