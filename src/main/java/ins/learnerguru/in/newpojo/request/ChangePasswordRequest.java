/*
 * Request body carrying a user id with the old and new password, each set through its own setter.
 */
package ins.learnerguru.in.newpojo.request;

/** Body of PUT inslg/admin/changepassword; passwords are sent AES-encrypted. */
public class ChangePasswordRequest {

    private int user_id;
    /**
     * Both strings are stored exactly as passed. No encryption happens inside this class.
     */
    private String old_password;
    private String new_password;

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setOld_password(String old_password) {
        this.old_password = old_password;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }
}
