/*
 * Worksheet record from the content server, with getters only. It holds texts, image and content
 * links, a difficulty code, and its subject and chapter as nested objects.
 */
package ins.learnerguru.in.newpojo.lgresponse.common;

import java.io.Serializable;

/** Worksheet on the LG content server. */
public class LGWorksheet implements Serializable {

    private int id;
    private String title;
    private String notes;
    private String image_url;
    private String content_url;
    /**
     * A plain int that no enum in this class maps.
     */
    private int difficulty_type;
    /**
     * Unlike LGStudyGuide, a worksheet carries no grade object.
     */
    private LGSubject subject;
    private LGChapter chapter;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getNotes() {
        return notes;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getContent_url() {
        return content_url;
    }

    public int getDifficulty_type() {
        return difficulty_type;
    }

    public LGSubject getSubject() {
        return subject;
    }

    public LGChapter getChapter() {
        return chapter;
    }
}
