/*
 * Holds one sent message record: the receiving user, the number used, a numeric status, and the
 * reply text for success and for failure.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Sent SMS with the provider's replies.
 */
public class SmsList implements Serializable {

    private Users receiver;
    /**
     * The number is stored on its own, apart from the receiver object.
     */
    private String mobile_number;
    private int status;
    private String sucess_response;
    private String failure_response;

    public Users getReceiver() {
        return receiver;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public int getStatus() {
        return status;
    }

    public String getSucess_response() {
        return sucess_response;
    }

    public String getFailure_response() {
        return failure_response;
    }
}
