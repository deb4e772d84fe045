/*
 * Groups events under one date string; both come from the reply, and nothing here sorts or checks
 * them.
 */
package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.Event;

import java.io.Serializable;
import java.util.List;

/**
 * Events grouped under one date label.
 */
public class EventData implements Serializable {

    private String date;
    /**
     * Named event to match its JSON key; null when the reply omits it.
     */
    private List<Event> event;

    public String getDate() {
        return date;
    }

    public List<Event> getEvent() {
        return event;
    }
}
