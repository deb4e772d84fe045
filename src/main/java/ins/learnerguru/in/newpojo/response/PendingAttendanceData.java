/*
 * Names one class by its grade and division objects, as the reply nests them; unlike the hourly
 * form it carries no subject.
 */
package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.Divisions;
import ins.learnerguru.in.newpojo.response.CommonResponse.Grades;

import java.io.Serializable;

/**
 * Class whose attendance is pending.
 */
public class PendingAttendanceData implements Serializable {

    private Grades grade;
    private Divisions division;

    public Grades getGrade() {
        return grade;
    }

    public Divisions getDivision() {
        return division;
    }
}
