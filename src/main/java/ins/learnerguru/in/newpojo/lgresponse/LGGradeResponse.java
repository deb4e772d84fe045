package ins.learnerguru.in.newpojo.lgresponse;

import ins.learnerguru.in.newpojo.lgresponse.common.LGGrade;
import ins.learnerguru.in.newpojo.response.LGResponse;

import java.util.List;

/** Envelope from the LG content server whose data is a list of LGGrade. */
public class LGGradeResponse extends LGResponse {

    private List<LGGrade> data;

    public List<LGGrade> getData() {
        return data;
    }
}
