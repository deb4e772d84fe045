package ins.learnerguru.in.newpojo.response;

import java.util.List;

/**
 * Envelope whose data is a list of AttendanceTimeTableData.
 */
public class AttendanceTimetableResponse extends LGResponse {

    private List<AttendanceTimeTableData> data;

    public List<AttendanceTimeTableData> getData() {
        return data;
    }
}
