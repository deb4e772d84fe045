package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.Attendance;

import java.util.List;

/**
 * Envelope whose data is a list of Attendance.
 */
public class AttendanceResponse extends LGResponse {

    private List<Attendance> data;

    public List<Attendance> getData() {
        return data;
    }
}
