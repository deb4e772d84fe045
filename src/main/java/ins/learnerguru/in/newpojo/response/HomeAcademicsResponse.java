package ins.learnerguru.in.newpojo.response;

/**
 * Envelope whose data is one HomeAcademicsData.
 */
public class HomeAcademicsResponse extends LGResponse {

    private HomeAcademicsData data;

    public HomeAcademicsData getData() {
        return data;
    }
}
