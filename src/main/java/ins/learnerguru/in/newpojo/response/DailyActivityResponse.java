package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.DailyActivity;

import java.util.List;

/**
 * Envelope whose data is a list of DailyActivity.
 */
public class DailyActivityResponse extends LGResponse {

    private List<DailyActivity> data;

    public List<DailyActivity> getData() {
        return data;
    }
}
