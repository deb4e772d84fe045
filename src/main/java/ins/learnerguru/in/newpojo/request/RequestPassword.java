/*
 * Holds an institute id, a mobile number and a push token as plain values; mobile_no is a String,
 * so leading zeros or a plus sign survive unchanged.
 */
package ins.learnerguru.in.newpojo.request;

/** Body of PUT inslg/admin/forgotpassword. */
public class RequestPassword {

    private int institute_id;
    private String mobile_no;
    private String fcm_token;

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public void setFcm_token(String fcm_token) {
        this.fcm_token = fcm_token;
    }
}
