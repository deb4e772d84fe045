package ins.learnerguru.in.newpojo.response;

import java.util.List;

/**
 * Envelope whose data is a list of NewsData.
 */
public class NewsResponse extends LGResponse {

    private List<NewsData> data;

    public List<NewsData> getData() {
        return data;
    }
}
