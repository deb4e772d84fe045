/*
 * Study guide record from the content server, with getters only. It holds its texts and file links
 * plus the grade, subject and chapter it is filed under.
 */
package ins.learnerguru.in.newpojo.lgresponse.common;

import java.io.Serializable;

/** Study guide on the LG content server; type_id is an LGContentType code. */
public class LGStudyGuide implements Serializable {

    private int id;
    private String title;
    private String description;
    private String image_url;
    private String file_url;
    private int type_id;
    /**
     * Grade, subject and chapter arrive here as whole objects, while LGChapter on its own carries
     * only a subject id.
     */
    private LGGrade grade;
    private LGSubject subject;
    private LGChapter chapter;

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

    public String getFile_url() {
        return file_url;
    }

    public int getType_id() {
        return type_id;
    }

    public LGGrade getGrade() {
        return grade;
    }

    public LGSubject getSubject() {
        return subject;
    }

    public LGChapter getChapter() {
        return chapter;
    }
}
