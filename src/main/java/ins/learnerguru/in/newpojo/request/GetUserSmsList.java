/*
 * Keyed by user_id instead of an institute id, it holds an integer status and a date range as
 * strings; unset fields stay 0 or null.
 */
package ins.learnerguru.in.newpojo.request;

/** Body of POST inslg/sms/searchlist/user. */
public class GetUserSmsList {

    private int user_id;
    private int status;
    private String start_date;
    private String end_date;

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }
}
