package ins.learnerguru.in.newpojo.lgresponse.common;

import java.io.Serializable;

/** Grade on the LG content server. */
public class LGGrade implements Serializable {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
