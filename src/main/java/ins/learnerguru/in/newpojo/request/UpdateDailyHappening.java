/*
 * Holds the editable values of one row, keyed by daily_happening_id, each stored exactly as given
 * by its setter; an unset id stays 0 and unset text fields stay null.
 */
package ins.learnerguru.in.newpojo.request;

/** Body of PUT inslg/dailyhappenings/update; fields as in AddDailyHappening plus the row id. */
public class UpdateDailyHappening {

    private int daily_happening_id;
    private int user_id;
    private String title;
    private String description;
    private String image_url;
    /**
     * from_time and to_time are plain strings, so their format and the order between them are left
     * to the caller.
     */
    private String from_time;
    private String to_time;

    public void setDaily_happening_id(int daily_happening_id) {
        this.daily_happening_id = daily_happening_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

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
}
