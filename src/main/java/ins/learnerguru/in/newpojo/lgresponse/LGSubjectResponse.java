package ins.learnerguru.in.newpojo.lgresponse;

import ins.learnerguru.in.newpojo.lgresponse.common.LGSubject;
import ins.learnerguru.in.newpojo.response.LGResponse;

import java.util.List;

/** Envelope from the LG content server whose data is a list of LGSubject. */
public class LGSubjectResponse extends LGResponse {

    private List<LGSubject> data;

    public List<LGSubject> getData() {
        return data;
    }
}
