/*
 * Request body for fetching one user's assignments by date and status.
 */
package ins.learnerguru.in.newpojo.request;

/** Body of POST inslg/assignment/get and assignment/user/get. */
public class GetAssignment {

    private int user_id;
    /**
     * A long, which stays 0 when unset.
     */
    private long assignment_date;
    private int status_id;

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setAssignment_date(long assignment_date) {
        this.assignment_date = assignment_date;
    }

    public void setStatus_id(int status_id) {
        this.status_id = status_id;
    }
}
