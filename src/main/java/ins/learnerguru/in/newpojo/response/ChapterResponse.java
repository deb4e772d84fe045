package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.Chapter;

import java.util.List;

/**
 * Envelope whose data is a list of Chapter.
 */
public class ChapterResponse extends LGResponse {

    private List<Chapter> data;

    public List<Chapter> getData() {
        return data;
    }
}
