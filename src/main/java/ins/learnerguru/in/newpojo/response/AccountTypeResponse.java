package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.AccountType;

import java.util.List;

/**
 * Envelope whose data is a list of AccountType.
 */
public class AccountTypeResponse extends LGResponse {

    private List<AccountType> data;

    public List<AccountType> getData() {
        return data;
    }
}
