/*
 * Pairs a date string with the news items under it; the list comes straight from the reply.
 */
package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.News;

import java.io.Serializable;
import java.util.List;

/**
 * News grouped under one date label.
 */
public class NewsData implements Serializable {

    private String date;
    /**
     * Null when the reply has no news key, since nothing sets a default.
     */
    private List<News> news;

    public String getDate() {
        return date;
    }

    public List<News> getNews() {
        return news;
    }
}
