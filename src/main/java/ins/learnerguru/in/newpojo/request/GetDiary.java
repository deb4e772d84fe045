/*
 * Holds a user id, a date and a status id, each set through its own setter; any value never set
 * stays 0.
 */
package ins.learnerguru.in.newpojo.request;

/** Body of POST inslg/diary/get and diary/user/get. */
public class GetDiary {

    private int user_id;
    private long diary_date;
    private int status_id;

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setDiary_date(long diary_date) {
        this.diary_date = diary_date;
    }

    public void setStatus_id(int status_id) {
        this.status_id = status_id;
    }
}
