package ins.learnerguru.in.newpojo.response;

import java.util.List;

/**
 * Envelope whose data is a list of ShiftAttendanceData.
 */
public class ShiftAttendanceResponse extends LGResponse {

    private List<ShiftAttendanceData> data;

    public List<ShiftAttendanceData> getData() {
        return data;
    }
}
