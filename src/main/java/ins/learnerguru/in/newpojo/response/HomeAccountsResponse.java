package ins.learnerguru.in.newpojo.response;

/**
 * Envelope whose data is one HomeAccountsData.
 */
public class HomeAccountsResponse extends LGResponse {

    private HomeAccountsData data;

    public HomeAccountsData getData() {
        return data;
    }
}
