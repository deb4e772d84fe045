package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.UserFee;

import java.util.List;

/**
 * Envelope whose data is a list of UserFee.
 */
public class UserFeeResponse extends LGResponse {

    private List<UserFee> data;

    public List<UserFee> getData() {
        return data;
    }
}
