/*
 * Pairs an icon name with its image link, both strings read through getters.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Icon offered when adding a skill.
 */
public class SkillIcon implements Serializable {

    private String name;
    private String image_url;

    public String getName() {
        return name;
    }

    public String getImage_url() {
        return image_url;
    }
}
