/*
 * Holds institute, user and user_type ids plus one date; the ids are ints that default to 0, while
 * substitute_date is a long, so the date travels as a number rather than a formatted string.
 */
package ins.learnerguru.in.newpojo.request;

/** Body of POST inslg/substitutetimetable/mobilelist. */
public class GetSubstitutes {

    private int institute_id;
    private int user_id;
    private int user_type;
    private long substitute_date;

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public void setSubstitute_date(long substitute_date) {
        this.substitute_date = substitute_date;
    }
}
