package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.SmsList;

import java.util.List;

/**
 * Envelope whose data is a list of SmsList.
 */
public class SmsListResponse extends LGResponse {

    private List<SmsList> data;

    public List<SmsList> getData() {
        return data;
    }
}
