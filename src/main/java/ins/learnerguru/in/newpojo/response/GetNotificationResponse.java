package ins.learnerguru.in.newpojo.response;

import java.util.List;

/**
 * Envelope whose data is a list of GroupNotificationData.
 */
public class GetNotificationResponse extends LGResponse {

    private List<GroupNotificationData> data;

    public List<GroupNotificationData> getData() {
        return data;
    }
}
