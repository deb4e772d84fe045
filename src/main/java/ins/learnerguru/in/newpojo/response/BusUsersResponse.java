package ins.learnerguru.in.newpojo.response;

/**
 * Envelope whose data is one BusUsersData.
 */
public class BusUsersResponse extends LGResponse {

    private BusUsersData data;

    public BusUsersData getData() {
        return data;
    }
}
