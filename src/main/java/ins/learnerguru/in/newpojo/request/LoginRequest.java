/*
 * Holds an institute code, the user's credentials and a set of device details, all as strings
 * stored exactly as passed; any field left unset is null.
 */
package ins.learnerguru.in.newpojo.request;

/** Body of POST inslg/user/login; user_name and password are sent AES-encrypted. */
public class LoginRequest {

    private String ins_code;
    private String user_name;
    private String password;
    private String device_platform;
    private String device_model;
    private String device_name;
    /**
     * Nothing here requires any of the device fields or combines them with the login values, so
     * each unset one simply stays null.
     */
    private String device_token;
    private String device_uuid;
    private String device_version;

    public void setIns_code(String ins_code) {
        this.ins_code = ins_code;
    }

    /**
     * setUser_name and setPassword store their argument unchanged, so the encryption the class
     * comment requires must already be applied before they are called.
     */
    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDevice_platform(String device_platform) {
        this.device_platform = device_platform;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public void setDevice_uuid(String device_uuid) {
        this.device_uuid = device_uuid;
    }

    public void setDevice_version(String device_version) {
        this.device_version = device_version;
    }
}
