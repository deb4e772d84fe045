/*
 * Chapter record from the content server, with getters only.
 */
package ins.learnerguru.in.newpojo.lgresponse.common;

import java.io.Serializable;

/** Chapter on the LG content server. */
public class LGChapter implements Serializable {

    private int id;
    private String title;
    /**
     * Carries the owning subject as an id only, not as an LGSubject object.
     */
    private int subject_id;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getSubject_id() {
        return subject_id;
    }
}
