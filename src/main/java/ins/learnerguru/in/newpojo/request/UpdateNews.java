/*
 * Holds one news item's edited values keyed by news_id, with its gallery as a list of NewsGallery
 * items; publishing_date is a String here, and each setter only assigns its field.
 */
package ins.learnerguru.in.newpojo.request;

import ins.learnerguru.in.newpojo.response.CommonResponse.NewsGallery;

import java.util.List;

/** Body of PUT inslg/news/update; gallery items with id 0 are new. */
public class UpdateNews {

    private int news_id;
    private int user_id;
    private String title;
    private String description;
    private String publishing_date;
    /**
     * The list is kept by reference, not copied, so later edits to the caller's list are visible
     * here; it is null until set.
     */
    private List<NewsGallery> content_list;

    public void setNews_id(int news_id) {
        this.news_id = news_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPublishing_date(String publishing_date) {
        this.publishing_date = publishing_date;
    }

    public void setContent_list(List<NewsGallery> content_list) {
        this.content_list = content_list;
    }
}
