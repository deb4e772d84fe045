package ins.learnerguru.in.newpojo.response;

import java.util.List;

/**
 * Envelope whose data is a list of UserHourlyAttendanceData.
 */
public class UserHourlyAttendanceResponse extends LGResponse {

    private List<UserHourlyAttendanceData> data;

    public List<UserHourlyAttendanceData> getData() {
        return data;
    }
}
