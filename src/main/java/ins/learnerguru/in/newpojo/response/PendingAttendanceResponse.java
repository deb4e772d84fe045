package ins.learnerguru.in.newpojo.response;

import java.util.List;

/**
 * Envelope whose data is a list of PendingAttendanceData.
 */
public class PendingAttendanceResponse extends LGResponse {

    private List<PendingAttendanceData> data;

    public List<PendingAttendanceData> getData() {
        return data;
    }
}
