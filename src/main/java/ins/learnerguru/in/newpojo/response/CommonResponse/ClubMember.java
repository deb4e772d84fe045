/*
 * Ties a user to a grade, division and department for one club membership; it has no id of its
 * own, only the four nested objects.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Member of a club with the member's class.
 */
public class ClubMember implements Serializable {

    private Users users;
    private Grades grade;
    private Divisions division;
    private Departments department;

    public Users getUsers() {
        return users;
    }

    public Grades getGrade() {
        return grade;
    }

    public Divisions getDivision() {
        return division;
    }

    public Departments getDepartment() {
        return department;
    }
}
