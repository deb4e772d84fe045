package ins.learnerguru.in.newpojo.response;

import java.io.Serializable;

/**
 * Server envelope {success, description, data}. Used bare for replies whose data is not read; the
 * other *Response classes extend it and add their data.
 */
public class LGResponse implements Serializable {

    private boolean success;
    private String description;

    public boolean isSuccess() {
        return success;
    }

    public String getDescription() {
        return description;
    }
}
