package ins.learnerguru.in.newpojo.response;

/**
 * Envelope whose data is one GradeDetailsData.
 */
public class GradeDatailsResponse extends LGResponse {

    private GradeDetailsData data;

    public GradeDetailsData getData() {
        return data;
    }
}
