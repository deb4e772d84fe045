package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;

import java.util.List;

/**
 * Envelope whose data is a list of UserMapping.
 */
public class UserResponse extends LGResponse {

    private List<UserMapping> data;

    public List<UserMapping> getData() {
        return data;
    }

    public void setData(List<UserMapping> data) {
        this.data = data;
    }
}
