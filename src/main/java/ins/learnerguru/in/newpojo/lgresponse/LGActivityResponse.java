package ins.learnerguru.in.newpojo.lgresponse;

import ins.learnerguru.in.newpojo.lgresponse.common.LGActivity;
import ins.learnerguru.in.newpojo.response.LGResponse;

import java.util.List;

/** Envelope from the LG content server whose data is a list of LGActivity. */
public class LGActivityResponse extends LGResponse {

    private List<LGActivity> data;

    public List<LGActivity> getData() {
        return data;
    }
}
