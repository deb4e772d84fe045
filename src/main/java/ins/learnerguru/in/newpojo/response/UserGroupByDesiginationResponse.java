package ins.learnerguru.in.newpojo.response;

import java.util.List;

/**
 * Envelope whose data is a list of UserGroupByDesiginationData.
 */
public class UserGroupByDesiginationResponse extends LGResponse {

    private List<UserGroupByDesiginationData> data;

    public List<UserGroupByDesiginationData> getData() {
        return data;
    }
}
