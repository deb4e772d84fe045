package ins.learnerguru.in.newpojo.response;

/**
 * Envelope whose data is one HomeRecentData.
 */
public class HomeRecentResponse extends LGResponse {

    private HomeRecentData data;

    public HomeRecentData getData() {
        return data;
    }
}
