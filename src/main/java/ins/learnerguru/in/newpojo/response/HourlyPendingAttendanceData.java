/*
 * Describes one pending hourly slot as four nested objects from the reply, not ids.
 */
package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.Departments;
import ins.learnerguru.in.newpojo.response.CommonResponse.Divisions;
import ins.learnerguru.in.newpojo.response.CommonResponse.Grades;
import ins.learnerguru.in.newpojo.response.CommonResponse.Subjects;

import java.io.Serializable;

/**
 * Class and subject whose hourly attendance is pending.
 */
public class HourlyPendingAttendanceData implements Serializable {

    /**
     * The four fields are not checked against each other, so nothing here ties the grade or
     * division to this department.
     */
    private Departments department;
    private Grades grade;
    private Divisions division;
    private Subjects subject;

    public Departments getDepartment() {
        return department;
    }

    public Grades getGrade() {
        return grade;
    }

    public Divisions getDivision() {
        return division;
    }

    public Subjects getSubject() {
        return subject;
    }
}
