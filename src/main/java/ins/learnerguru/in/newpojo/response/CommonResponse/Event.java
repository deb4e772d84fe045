/*
 * Holds one event with its id, title, description, start and end dates, a pretty URL, the owning
 * institute id, and the gallery items attached to it.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Institute event with its gallery.
 */
public class Event implements Serializable {

    private int id;
    private String title;
    private String description;
    private String start_date;
    private String end_date;
    private String pretty_url;
    private int institute_id;
    private List<EventGallery> event_galaries;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getPretty_url() {
        return pretty_url;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it also change this
     * event; it is null when never set.
     */
    public List<EventGallery> getEvent_galaries() {
        return event_galaries;
    }
}
