package ins.learnerguru.in.newpojo.response;

import java.util.List;

/**
 * Envelope whose data is a list of AccountReceiptData.
 */
public class AccountReceiptResponse extends LGResponse {

    private List<AccountReceiptData> data;

    public List<AccountReceiptData> getData() {
        return data;
    }
}
