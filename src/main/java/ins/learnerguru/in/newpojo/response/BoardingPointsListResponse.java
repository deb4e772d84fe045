package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.BoardingPoints;

import java.util.List;

/**
 * Envelope whose data is a list of BoardingPoints.
 */
public class BoardingPointsListResponse extends LGResponse {

    private List<BoardingPoints> data;

    public List<BoardingPoints> getData() {
        return data;
    }
}
