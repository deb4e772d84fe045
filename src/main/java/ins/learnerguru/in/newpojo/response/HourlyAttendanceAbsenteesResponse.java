package ins.learnerguru.in.newpojo.response;

import java.util.List;

/**
 * Envelope whose data is a list of HourlyAttendanceAbsenteesData.
 */
public class HourlyAttendanceAbsenteesResponse extends LGResponse {

    private List<HourlyAttendanceAbsenteesData> data;

    public List<HourlyAttendanceAbsenteesData> getData() {
        return data;
    }
}
