/*
 * Holds a subject's name, description and image link, with no id field.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Subject.
 */
public class Subjects implements Serializable {

    private String name;
    private String description;
    /**
     * Named image, not image_url as in Chapter and Club.
     */
    private String image;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
