/*
 * Holds one daily happening with its id, title, description, image link, and a from and to time as
 * strings.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Daily happening posted by the institute.
 */
public class DailyHappening implements Serializable {

    private int id;
    private String title;
    private String description;
    private String image_url;
    /**
     * Nothing here checks that from_time comes before to_time; both are plain strings stored as
     * received.
     */
    private String from_time;
    private String to_time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getFrom_time() {
        return from_time;
    }

    public String getTo_time() {
        return to_time;
    }
}
