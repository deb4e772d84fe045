package ins.learnerguru.in.newpojo.response;

/**
 * Envelope whose data is one LGHomeStudyGuideData.
 */
public class LGHomeStudyGuideResponse extends LGResponse {

    private LGHomeStudyGuideData data;

    public LGHomeStudyGuideData getData() {
        return data;
    }
}
