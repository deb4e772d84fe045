package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Account register (ledger) that payments and receipts are booked to.
 */
public class AccountRegister implements Serializable {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
