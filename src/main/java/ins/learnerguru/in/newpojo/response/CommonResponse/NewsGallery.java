/*
 * Holds one news gallery item's id, parent news id, content type and link, with setters so an item
 * can be filled field by field.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Image or video of a news item; the client builds new ones with id 0.
 */
public class NewsGallery implements Serializable {

    private int id;
    private int news_id;
    private int content_type_id;
    private String content_url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * news_id can be set here, but no getter in this class exposes it.
     */
    public void setNews_id(int news_id) {
        this.news_id = news_id;
    }

    public int getContent_type_id() {
        return content_type_id;
    }

    public void setContent_type_id(int content_type_id) {
        this.content_type_id = content_type_id;
    }

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }
}
