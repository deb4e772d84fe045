/*
 * Holds one live stream gallery item as a numeric content type and a content link, with no id,
 * unlike EventGallery.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Image or video of a live stream.
 */
public class LiveStreamGallery implements Serializable {

    private int content_type_id;
    private String content_url;

    public int getContent_type_id() {
        return content_type_id;
    }

    public String getContent_url() {
        return content_url;
    }
}
