/*
 * Groups a list of UserMapping entries with the division, grade, subject and department they
 * belong to, with plain getters and setters and a toString that prints all five fields.
 */
package ins.learnerguru.in.newpojo.response;

import androidx.annotation.NonNull;

import ins.learnerguru.in.newpojo.response.CommonResponse.Departments;
import ins.learnerguru.in.newpojo.response.CommonResponse.Divisions;
import ins.learnerguru.in.newpojo.response.CommonResponse.Grades;
import ins.learnerguru.in.newpojo.response.CommonResponse.Subjects;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;

import java.io.Serializable;
import java.util.List;

public class HourlyAttendanceAbsenteesData implements Serializable {
    /**
     * These four fields are public, so other code can assign them directly and skip the setters;
     * only users is kept private.
     */
    public Divisions division;
    public Grades grade;
    public Subjects subject;
    public Departments department;
    /**
     * Defaults to null until set, and the setter stores the caller's list without copying it.
     */
    private List<UserMapping> users;

    public Divisions getDivision() {
        return division;
    }

    public void setDivision(Divisions division) {
        this.division = division;
    }

    public Grades getGrade() {
        return grade;
    }

    public void setGrade(Grades grade) {
        this.grade = grade;
    }

    public Subjects getSubject() {
        return subject;
    }

    public void setSubject(Subjects subject) {
        this.subject = subject;
    }

    public Departments getDepartment() {
        return department;
    }

    public void setDepartment(Departments department) {
        this.department = department;
    }

    public List<UserMapping> getUsers() {
        return users;
    }

    public void setUsers(List<UserMapping> users) {
        this.users = users;
    }

    /**
     * The androidx NonNull annotation tells lint and callers that this method never returns null,
     * which holds because string concatenation always builds a new string.
     */
    @NonNull
    @Override
    public String toString() {
        return "HourlyAttendanceAbsenteesData{" +
                "division=" + division +
                ", grade=" + grade +
                ", subject=" + subject +
                ", department=" + department +
                ", users=" + users +
                '}';
    }
}
