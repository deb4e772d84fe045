/*
 * Holds one club's id, name, description and image link, each exposed through a getter with no
 * setter in this class.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Institute club.
 */
public class Club implements Serializable {

    private int id;
    private String name;
    private String description;
    private String image_url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage_url() {
        return image_url;
    }
}
