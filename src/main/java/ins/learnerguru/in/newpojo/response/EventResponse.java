package ins.learnerguru.in.newpojo.response;

import java.util.List;

/**
 * Envelope whose data is a list of EventData.
 */
public class EventResponse extends LGResponse {

    private List<EventData> data;

    public List<EventData> getData() {
        return data;
    }
}
