package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.TimeTable;

import java.util.List;

/**
 * Envelope whose data is a list of TimeTable.
 */
public class TimetableResponse extends LGResponse {

    private List<TimeTable> data;

    public List<TimeTable> getData() {
        return data;
    }
}
