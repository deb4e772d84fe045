/*
 * Holds a home-screen board item's title, numeric content type and content link, with no id.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Board item shown on the home screen.
 */
public class LgBoard implements Serializable {

    private String title;
    /**
     * An unset type reads as 0.
     */
    private int content_type;
    private String content_url;

    public String getTitle() {
        return title;
    }

    public int getContent_type() {
        return content_type;
    }

    public String getContent_url() {
        return content_url;
    }
}
