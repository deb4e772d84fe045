/*
 * Holds one support video's title, description, a preview image link and the video link, all
 * strings read through getters.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Support video.
 */
public class LgSupportVideo implements Serializable {

    private String title;
    private String description;
    private String image_url;
    private String video_url;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getVideo_url() {
        return video_url;
    }
}
