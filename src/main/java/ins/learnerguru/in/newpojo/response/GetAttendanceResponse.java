package ins.learnerguru.in.newpojo.response;

import java.util.List;

/**
 * Envelope whose data is a list of GetAttendanceData.
 */
public class GetAttendanceResponse extends LGResponse {

    private List<GetAttendanceData> data;

    public List<GetAttendanceData> getData() {
        return data;
    }
}
