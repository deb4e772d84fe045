/*
 * Holds one department's id, name, description, image link and a numeric curriculum flag.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Institute department; is_curriculum is an EGeneralStatus code.
 */
public class Departments implements Serializable {

    private int id;
    private String name;
    private String description;
    private String department_image;
    /**
     * A primitive int rather than a boolean, so an unset flag reads as 0 and callers compare it
     * with code values.
     */
    private int is_curriculum;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getDepartment_image() {
        return department_image;
    }

    public int getIs_curriculum() {
        return is_curriculum;
    }
}
