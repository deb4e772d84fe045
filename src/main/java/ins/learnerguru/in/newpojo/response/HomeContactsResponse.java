package ins.learnerguru.in.newpojo.response;

/**
 * Envelope whose data is one HomeRecentData.
 */
public class HomeContactsResponse extends LGResponse {

    private HomeRecentData data;

    public HomeRecentData getData() {
        return data;
    }
}
