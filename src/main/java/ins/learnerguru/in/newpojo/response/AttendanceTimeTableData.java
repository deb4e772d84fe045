/*
 * Joins one timetable entry with an int attendance status in a single serializable response; the
 * timetable is null and the status is 0 until their setters run.
 */
package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.TimeTable;

import java.io.Serializable;

public class AttendanceTimeTableData implements Serializable {

    private TimeTable timetable;
    /**
     * The status is a bare int and nothing here limits its range, so each value means only what
     * its setter and reader agree on.
     */
    private int attendance_status;

    public TimeTable getTimetable() {
        return timetable;
    }

    public void setTimetable(TimeTable timetable) {
        this.timetable = timetable;
    }

    public int getAttendance_status() {
        return attendance_status;
    }

    public void setAttendance_status(int attendance_status) {
        this.attendance_status = attendance_status;
    }

    @Override
    public String toString() {
        return "AttendanceTimeTableData{" +
                "timetable=" + timetable +
                ", attendance_status=" + attendance_status +
                '}';
    }
}
