package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.DailyHappeningIcon;

import java.util.List;

/**
 * Envelope whose data is a list of DailyHappeningIcon.
 */
public class DailyHappeningIconResponse extends LGResponse {

    private List<DailyHappeningIcon> data;

    public List<DailyHappeningIcon> getData() {
        return data;
    }
}
