/*
 * Holds one photo feed post's title, numeric content type, content link, creation and change
 * times, and the owning institute id.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Photo feed post; date_created is "yyyy-MM-dd hh:mm:ss".
 */
public class PhotoFeed implements Serializable {

    private String title;
    private int content_type;
    private String content_url;
    private String date_created;
    /**
     * Kept as a string like date_created, but no format is fixed for it here.
     */
    private String date_modified;
    private int institute_id;

    public String getTitle() {
        return title;
    }

    public int getContent_type() {
        return content_type;
    }

    public String getContent_url() {
        return content_url;
    }

    public String getDate_created() {
        return date_created;
    }

    public String getDate_modified() {
        return date_modified;
    }

    public int getInstitute_id() {
        return institute_id;
    }
}
