package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.FeeReceipt;

import java.util.List;

/**
 * Envelope whose data is a list of FeeReceipt.
 */
public class FeeReceiptResponse extends LGResponse {

    private List<FeeReceipt> data;

    public List<FeeReceipt> getData() {
        return data;
    }
}
