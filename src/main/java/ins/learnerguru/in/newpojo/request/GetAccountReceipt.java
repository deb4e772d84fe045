/*
 * Carries the filters of a receipt query, each set through its own setter before the request is
 * built: an institute, an account register, an account type and a start and end date.
 */
package ins.learnerguru.in.newpojo.request;

/** Body of POST inslg/receipt/get and receipt/getbytype. */
public class GetAccountReceipt {

    /**
     * An id whose setter is never called stays 0, and a date left unset stays null.
     */
    private int institute_id;
    private int account_register_id;
    private int account_type_id;
    private String start_date;
    private String end_date;

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public void setAccount_register_id(int account_register_id) {
        this.account_register_id = account_register_id;
    }

    public void setAccount_type_id(int account_type_id) {
        this.account_type_id = account_type_id;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }
}
