/*
 * Holds one skill's id, title and icon link; Skills embeds it and also stores its id.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Skill that users can be rated in.
 */
public class SkillsMaster implements Serializable {

    private int id;
    private String title;
    private String icon_url;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon_url() {
        return icon_url;
    }
}
