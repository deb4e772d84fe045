package ins.learnerguru.in.newpojo.response;

/**
 * Envelope whose data is one SubstituteStaffData.
 */
public class SubstituteStaffResponse extends LGResponse {

    private SubstituteStaffData data;

    public SubstituteStaffData getData() {
        return data;
    }
}
