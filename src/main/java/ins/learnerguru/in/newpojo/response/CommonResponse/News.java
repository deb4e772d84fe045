/*
 * Holds one news item's id, title, description, publishing date and owning institute id, plus its
 * gallery items.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;
import java.util.List;

/**
 * News item with its gallery.
 */
public class News implements Serializable {

    private int id;
    private String title;
    private String description;
    private String publishing_date;
    private int institute_id;
    private List<NewsGallery> news_galaries;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPublishing_date() {
        return publishing_date;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits by a caller also change this
     * news item.
     */
    public List<NewsGallery> getNews_galaries() {
        return news_galaries;
    }
}
