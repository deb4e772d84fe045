package ins.learnerguru.in.newpojo.response;

import java.util.List;

/**
 * Envelope whose data is a list of AccountPaymentData.
 */
public class AccountPaymentResponse extends LGResponse {

    private List<AccountPaymentData> data;

    public List<AccountPaymentData> getData() {
        return data;
    }
}
