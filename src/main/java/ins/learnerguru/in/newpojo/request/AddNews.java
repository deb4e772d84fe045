/*
 * Request body for publishing a news item. It is filled through setters and then sent as the POST
 * body.
 */
package ins.learnerguru.in.newpojo.request;

/** Body of POST inslg/news/add. */
public class AddNews {

    private String title;
    private String description;
    /**
     * A caller-formatted string that stays null if never set.
     */
    private String publishing_date;
    private int status;
    private int institute_id;
    private int added_by;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPublishing_date(String publishing_date) {
        this.publishing_date = publishing_date;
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
