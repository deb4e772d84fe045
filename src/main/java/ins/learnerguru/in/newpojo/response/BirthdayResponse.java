package ins.learnerguru.in.newpojo.response;

import java.util.List;

/**
 * Envelope whose data is a list of BirthdayData.
 */
public class BirthdayResponse extends LGResponse {

    private List<BirthdayData> data;

    public List<BirthdayData> getData() {
        return data;
    }
}
