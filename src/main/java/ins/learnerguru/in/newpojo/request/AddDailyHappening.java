/*
 * Request body for posting a daily happening. It is filled field by field through setters and then
 * sent as the POST body.
 */
package ins.learnerguru.in.newpojo.request;

/** Body of POST inslg/dailyhappenings/add. */
public class AddDailyHappening {

    private String title;
    private String description;
    private String image_url;
    /**
     * from_time and to_time are plain strings. This class neither parses them nor checks that
     * from_time comes first.
     */
    private String from_time;
    private String to_time;
    /**
     * An int code passed through unchanged, which is 0 if never set.
     */
    private int status;
    private int institute_id;
    private int added_by;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setFrom_time(String from_time) {
        this.from_time = from_time;
    }

    public void setTo_time(String to_time) {
        this.to_time = to_time;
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
