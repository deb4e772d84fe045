/*
 * Holds one chapter's id, title, description and image link, plus the subject it belongs to.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Chapter of a subject.
 */
public class Chapter implements Serializable {

    private int id;
    private String title;
    private String description;
    private String image_url;
    /**
     * Refers to the subject by id only, not as a nested Subjects object; unset, it reads 0.
     */
    private int subject_id;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getSubject_id() {
        return subject_id;
    }
}
