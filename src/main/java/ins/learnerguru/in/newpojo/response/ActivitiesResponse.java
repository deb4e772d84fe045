package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.Activities;

import java.util.List;

/**
 * Envelope whose data is a list of Activities.
 */
public class ActivitiesResponse extends LGResponse {

    private List<Activities> data;

    public List<Activities> getData() {
        return data;
    }
}
