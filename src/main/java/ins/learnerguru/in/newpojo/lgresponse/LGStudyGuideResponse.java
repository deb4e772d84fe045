package ins.learnerguru.in.newpojo.lgresponse;

import ins.learnerguru.in.newpojo.lgresponse.common.LGStudyGuide;
import ins.learnerguru.in.newpojo.response.LGResponse;

import java.util.List;

/** Envelope from the LG content server whose data is a list of LGStudyGuide. */
public class LGStudyGuideResponse extends LGResponse {

    private List<LGStudyGuide> data;

    public List<LGStudyGuide> getData() {
        return data;
    }
}
