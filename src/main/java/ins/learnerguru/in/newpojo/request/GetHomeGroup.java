/*
 * Mutable holder of a long date value and three ints, set and read through plain accessors without
 * validation; all four read 0 until set.
 */
package ins.learnerguru.in.newpojo.request;

public class GetHomeGroup {
    /**
     * A long here, unlike the string of the same name in GetDailyActivity, so callers pass a
     * number rather than text.
     */
    public long getPublishing_date() {
        return publishing_date;
    }

    public void setPublishing_date(long publishing_date) {
        this.publishing_date = publishing_date;
    }

    private long publishing_date;

    public int getInstitute_id() {
        return institute_id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    private int institute_id;

    public int getUser_id() {
        return user_id;
    }

    public int getUser_type_id() {
        return user_type_id;
    }

    public void setUser_type_id(int user_type_id) {
        this.user_type_id = user_type_id;
    }

    private int user_type_id;

    /**
     * This setter sits apart from getUser_id and the field is declared last; Java binds them
     * regardless of order.
     */
    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    private int user_id;

    @Override
    public String toString() {
        // Prints the fields in a fixed order that differs from their declaration order; a fresh
        // object shows publishing_date=0 and the three ints as 0.
        return "GetHomeGroup{" +
                "publishing_date=" + publishing_date +
                ", institute_id=" + institute_id +
                ", user_id=" + user_id +
                ", user_type_id=" + user_type_id +
                '}';
    }
}
