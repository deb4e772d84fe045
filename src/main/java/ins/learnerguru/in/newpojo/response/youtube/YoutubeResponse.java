package ins.learnerguru.in.newpojo.response.youtube;

import java.util.List;

/**
 * YouTube Data API playlistItems reply; only items is read.
 */
public class YoutubeResponse {

    private List<YoutubeItem> items;

    public List<YoutubeItem> getItems() {
        return items;
    }
}
