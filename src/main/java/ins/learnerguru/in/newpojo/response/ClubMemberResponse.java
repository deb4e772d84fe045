package ins.learnerguru.in.newpojo.response;

/**
 * Envelope whose data is one ClubMemberData.
 */
public class ClubMemberResponse extends LGResponse {

    private ClubMemberData data;

    public ClubMemberData getData() {
        return data;
    }
}
