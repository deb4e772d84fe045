package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.StudyGuide;

import java.util.List;

/**
 * Envelope whose data is a list of StudyGuide.
 */
public class StudyGuideResponse extends LGResponse {

    private List<StudyGuide> data;

    public List<StudyGuide> getData() {
        return data;
    }
}
