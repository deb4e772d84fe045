/*
 * Same shape as the daily attendance response but built on an HourlyAttendance record: one
 * attendance object and one user mapping, both null until set. Because the class is serializable,
 * both referenced objects must be serializable too for Java serialization to succeed.
 */
package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.HourlyAttendance;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;

import java.io.Serializable;

public class GetHourlyAttendanceData implements Serializable {

    private HourlyAttendance attendance;
    private UserMapping user;

    public HourlyAttendance getAttendance() {
        return attendance;
    }

    public void setAttendance(HourlyAttendance attendance) {
        this.attendance = attendance;
    }

    public UserMapping getUser() {
        return user;
    }

    public void setUser(UserMapping user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "GetHourlyAttendanceData{" +
                "attendance=" + attendance +
                ", user=" + user +
                '}';
    }
}
