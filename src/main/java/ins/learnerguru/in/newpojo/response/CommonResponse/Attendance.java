/*
 * Holds one attendance record: a date string, a numeric status, and links to the user and to the
 * grade, division and department objects the record belongs to, all read through getters only.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * One day's attendance of a user; attendance_status holds the EAttendanceStatus code.
 */
public class Attendance implements Serializable {

    private int id;
    private String attendance_date;
    /**
     * A primitive int, so an unset status reads as 0 rather than null.
     */
    private int attendance_status;
    private Users users;
    private Grades grades;
    private Divisions divisions;
    private Departments departments;

    public int getId() {
        return id;
    }

    public String getAttendance_date() {
        return attendance_date;
    }

    public int getAttendance_status() {
        return attendance_status;
    }

    public Users getUsers() {
        return users;
    }

    public Grades getGrades() {
        return grades;
    }

    public Divisions getDivisions() {
        return divisions;
    }

    public Departments getDepartments() {
        return departments;
    }
}
