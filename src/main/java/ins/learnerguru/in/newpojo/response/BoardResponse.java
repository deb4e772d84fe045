package ins.learnerguru.in.newpojo.response;

import java.util.List;

/**
 * Envelope whose data is a list of BoardData.
 */
public class BoardResponse extends LGResponse {

    private List<BoardData> data;

    public List<BoardData> getData() {
        return data;
    }
}
