package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.AccountRegister;

import java.util.List;

/**
 * Envelope whose data is a list of AccountRegister.
 */
public class AccountRegisterResponse extends LGResponse {

    private List<AccountRegister> data;

    public List<AccountRegister> getData() {
        return data;
    }
}
