package ins.learnerguru.in.newpojo.response;

import java.util.List;

/**
 * Envelope whose data is a list of GetSkillSummaryData.
 */
public class GetSkillSummaryResponse extends LGResponse {

    private List<GetSkillSummaryData> data;

    public List<GetSkillSummaryData> getData() {
        return data;
    }
}
