package ins.learnerguru.in.newpojo.lgresponse;

import ins.learnerguru.in.newpojo.lgresponse.common.LGWorksheet;
import ins.learnerguru.in.newpojo.response.LGResponse;

import java.util.List;

/** Envelope from the LG content server whose data is a list of LGWorksheet. */
public class LGWorksheetResponse extends LGResponse {

    private List<LGWorksheet> data;

    public List<LGWorksheet> getData() {
        return data;
    }
}
