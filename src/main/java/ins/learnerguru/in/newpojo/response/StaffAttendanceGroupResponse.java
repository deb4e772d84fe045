package ins.learnerguru.in.newpojo.response;

import java.util.List;

/**
 * Envelope whose data is a list of StaffAttendanceData.
 */
public class StaffAttendanceGroupResponse extends LGResponse {

    private List<StaffAttendanceData> data;

    public List<StaffAttendanceData> getData() {
        return data;
    }
}
