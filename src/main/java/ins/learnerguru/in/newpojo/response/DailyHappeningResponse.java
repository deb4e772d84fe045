package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.DailyHappening;

import java.util.List;

/**
 * Envelope whose data is a list of DailyHappening.
 */
public class DailyHappeningResponse extends LGResponse {

    private List<DailyHappening> data;

    public List<DailyHappening> getData() {
        return data;
    }
}
