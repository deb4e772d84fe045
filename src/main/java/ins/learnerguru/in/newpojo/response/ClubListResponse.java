package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.Club;

import java.util.List;

/**
 * Envelope whose data is a list of Club.
 */
public class ClubListResponse extends LGResponse {

    private List<Club> data;

    public List<Club> getData() {
        return data;
    }
}
