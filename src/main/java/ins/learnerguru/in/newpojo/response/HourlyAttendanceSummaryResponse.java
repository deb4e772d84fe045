package ins.learnerguru.in.newpojo.response;

/**
 * Envelope whose data is one HourlyAttendanceSummaryData.
 */
public class HourlyAttendanceSummaryResponse extends LGResponse {

    private HourlyAttendanceSummaryData data;

    public HourlyAttendanceSummaryData getData() {
        return data;
    }
}
