package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.Mark;

import java.util.List;

/**
 * Envelope whose data is a list of Mark.
 */
public class MarkResponse extends LGResponse {

    private List<Mark> data;

    public List<Mark> getData() {
        return data;
    }
}
