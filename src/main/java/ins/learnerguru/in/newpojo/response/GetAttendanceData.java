/*
 * Pairs one daily attendance record with the user mapping it goes with. Both fields are single
 * objects, not lists, and each is null until set, which toString shows as attendance=null or
 * user=null.
 */
package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.Attendance;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;

import java.io.Serializable;

public class GetAttendanceData implements Serializable {

    private Attendance attendance;
    private UserMapping user;

    public Attendance getAttendance() {
        return attendance;
    }

    public void setAttendance(Attendance attendance) {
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
        return "GetAttendanceData{" +
                "attendance=" + attendance +
                ", user=" + user +
                '}';
    }
}
