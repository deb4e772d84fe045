package ins.learnerguru.in.newpojo.response;

import java.util.List;

/**
 * Envelope whose data is a list of HourlyPendingAttendanceData.
 */
public class HourlyPendingAttendanceResponse extends LGResponse {

    private List<HourlyPendingAttendanceData> data;

    public List<HourlyPendingAttendanceData> getData() {
        return data;
    }
}
