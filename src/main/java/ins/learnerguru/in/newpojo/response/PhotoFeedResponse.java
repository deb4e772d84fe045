package ins.learnerguru.in.newpojo.response;

import java.util.List;

/**
 * Envelope whose data is a list of PhotoFeedData.
 */
public class PhotoFeedResponse extends LGResponse {

    private List<PhotoFeedData> data;

    public List<PhotoFeedData> getData() {
        return data;
    }
}
