/*
 * Holds one activity of the day: title, description, a numeric category, a content link, and a
 * start and end date as strings.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Activity of the day; rows of category 1 show only the start date.
 */
public class DailyActivity implements Serializable {

    private String title;
    private String description;
    /**
     * As a primitive int, an unset category reads as 0, which differs from the 1 that limits
     * display to the start date.
     */
    private int category;
    private String content_url;
    private String start_date;
    private String end_date;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getCategory() {
        return category;
    }

    public String getContent_url() {
        return content_url;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }
}
