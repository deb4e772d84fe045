/*
 * Holds one live stream's title, stream link and start time, plus the gallery items attached to
 * it.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Live stream with its gallery.
 */
public class LiveStream implements Serializable {

    private String title;
    private String live_url;
    private String start_time;
    private List<LiveStreamGallery> live_stream_galleries;

    public String getTitle() {
        return title;
    }

    public String getLive_url() {
        return live_url;
    }

    public String getStart_time() {
        return start_time;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits show through; it is null if
     * never set.
     */
    public List<LiveStreamGallery> getLive_stream_galleries() {
        return live_stream_galleries;
    }
}
