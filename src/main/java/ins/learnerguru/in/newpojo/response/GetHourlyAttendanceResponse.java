package ins.learnerguru.in.newpojo.response;

import java.util.List;

/**
 * Envelope whose data is a list of GetHourlyAttendanceData.
 */
public class GetHourlyAttendanceResponse extends LGResponse {

    private List<GetHourlyAttendanceData> data;

    public List<GetHourlyAttendanceData> getData() {
        return data;
    }
}
