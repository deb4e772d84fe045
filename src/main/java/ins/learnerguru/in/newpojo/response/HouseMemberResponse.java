package ins.learnerguru.in.newpojo.response;

/**
 * Envelope whose data is one HouseMemberData.
 */
public class HouseMemberResponse extends LGResponse {

    private HouseMemberData data;

    public HouseMemberData getData() {
        return data;
    }
}
