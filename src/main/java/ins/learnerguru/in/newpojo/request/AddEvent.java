/*
 * Request body for creating an event. It is filled through setters, one per field, and then sent
 * as the POST body.
 */
package ins.learnerguru.in.newpojo.request;

/** Body of POST inslg/event/add. */
public class AddEvent {

    private String title;
    private String description;
    /**
     * start_date and end_date are caller-formatted strings. No parsing or ordering check is made
     * here.
     */
    private String start_date;
    private String end_date;
    /**
     * The registration switch is an int rather than a boolean, so it goes out as a number. It
     * stays 0 when its setter is never called.
     */
    private int event_registration_enable;
    private int status;
    private int institute_id;
    private int added_by;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setEvent_registration_enable(int event_registration_enable) {
        this.event_registration_enable = event_registration_enable;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public void setAdded_by(int added_by) {
        this.added_by = added_by;
    }
}
