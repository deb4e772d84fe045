/*
 * Holds one house's id, title, description, image link and color code.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Institute house.
 */
public class House implements Serializable {

    private int id;
    private String title;
    private String description;
    private String image_url;
    /**
     * The color code is a plain string with no format check here.
     */
    private String color_code;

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

    public String getColor_code() {
        return color_code;
    }
}
