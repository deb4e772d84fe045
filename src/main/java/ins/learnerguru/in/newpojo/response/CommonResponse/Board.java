/*
 * Carries one notice-board item: who added it, its title, a numeric content kind, links to content
 * and an image, a change time, and the posting user as a nested object.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Item posted on the notice board.
 */
public class Board implements Serializable {

    private int id;
    private int added_by;
    private String title;
    private int content_type;
    private String content_url;
    private String image_url;
    private String date_modified;
    /**
     * Java serialization of a Board also writes this nested object when it is non-null, so its
     * type must be Serializable for that to succeed.
     */
    private Users user;

    public int getId() {
        return id;
    }

    public int getAdded_by() {
        return added_by;
    }

    public String getTitle() {
        return title;
    }

    public int getContent_type() {
        return content_type;
    }

    public String getContent_url() {
        return content_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getDate_modified() {
        return date_modified;
    }

    public Users getUser() {
        return user;
    }
}
