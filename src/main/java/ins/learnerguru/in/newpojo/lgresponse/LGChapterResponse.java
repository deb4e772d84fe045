package ins.learnerguru.in.newpojo.lgresponse;

import ins.learnerguru.in.newpojo.lgresponse.common.LGChapter;
import ins.learnerguru.in.newpojo.response.LGResponse;

import java.util.List;

/** Envelope from the LG content server whose data is a list of LGChapter. */
public class LGChapterResponse extends LGResponse {

    private List<LGChapter> data;

    public List<LGChapter> getData() {
        return data;
    }
}
