/*
 * Holds one attendance entry for a user as a bean that groups a division, grade, subject and
 * department object with an int status. The fields are public and also have getters and setters,
 * so callers can read or write them either way with the same effect. toString embeds each nested
 * object's own text.
 */
package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.Departments;
import ins.learnerguru.in.newpojo.response.CommonResponse.Divisions;
import ins.learnerguru.in.newpojo.response.CommonResponse.Grades;
import ins.learnerguru.in.newpojo.response.CommonResponse.Subjects;

import java.io.Serializable;

public class UserHourlyAttendanceData implements Serializable {

    /**
     * Public field, so a direct write bypasses setDivision; both paths change the same field.
     */
    public Divisions division;
    public Grades grade;
    public Subjects subject;
    public Departments department;
    /**
     * Int with no range check; reads 0 until assigned.
     */
    public int status;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Unset nested objects print as division=null and so on; set ones print through their own
        // toString.
        return "UserHourlyAttendanceData{" +
                "division=" + division +
                ", grade=" + grade +
                ", subject=" + subject +
                ", department=" + department +
                ", status=" + status +
                '}';
    }
}
