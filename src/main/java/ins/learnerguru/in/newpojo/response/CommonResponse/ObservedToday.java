/*
 * Holds one entry's title, details text, image link and publishing date, all as strings read
 * through getters.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * "Observed today" entry of the prime group.
 */
public class ObservedToday implements Serializable {

    private String title;
    private String details;
    private String image_url;
    /**
     * The date stays an unparsed string.
     */
    private String publishing_date;

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getPublishing_date() {
        return publishing_date;
    }
}
