package ins.learnerguru.in.newpojo.response;

/**
 * Envelope whose data is one PrimeGroupData.
 */
public class PrimeGroupResponse extends LGResponse {

    private PrimeGroupData data;

    public PrimeGroupData getData() {
        return data;
    }
}
