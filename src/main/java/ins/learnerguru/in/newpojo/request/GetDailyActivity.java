/*
 * Mutable holder of two int fields and one date string, set and read through plain accessors with
 * no checks; unset values are 0 and null.
 */
package ins.learnerguru.in.newpojo.request;

public class GetDailyActivity {
    private int institute_id;
    /**
     * A string, not a number, so no date format is enforced here.
     */
    private String publishing_date;

    public int getInstitute_id() {
        return institute_id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public String getPublishing_date() {
        return publishing_date;
    }

    public void setPublishing_date(String publishing_date) {
        this.publishing_date = publishing_date;
    }

    public int getFetch_user_id() {
        return fetch_user_id;
    }

    public void setFetch_user_id(int fetch_user_id) {
        this.fetch_user_id = fetch_user_id;
    }

    private int fetch_user_id;

    @Override
    public String toString() {
        // A fresh object prints GetDailyActivity{institute_id=0, publishing_date='null',
        // fetch_user_id=0}.
        return "GetDailyActivity{" +
                "institute_id=" + institute_id +
                ", publishing_date='" + publishing_date + '\'' +
                ", fetch_user_id=" + fetch_user_id +
                '}';
    }
}
