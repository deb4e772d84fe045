/*
 * Holds four integer identifiers for a QR user lookup in a mutable bean. Each getter and setter
 * reads or assigns its field directly, and toString lists all four fields.
 */
package ins.learnerguru.in.newpojo.request;

public class GetQRUser
{
    private int institute_id;

    private int fetch_user_type;

    private int fetch_user_id;

    private int user_id;

    public int getInstitute_id ()
    {
        return institute_id;
    }

    public void setInstitute_id (int institute_id)
    {
        this.institute_id = institute_id;
    }

    public int getFetch_user_type ()
    {
        return fetch_user_type;
    }

    public void setFetch_user_type (int fetch_user_type)
    {
        this.fetch_user_type = fetch_user_type;
    }

    public int getFetch_user_id ()
    {
        return fetch_user_id;
    }

    public void setFetch_user_id (int fetch_user_id)
    {
        this.fetch_user_id = fetch_user_id;
    }

    public int getUser_id ()
    {
        return user_id;
    }

    public void setUser_id (int user_id)
    {
        this.user_id = user_id;
    }

    /**
     * Nothing is quoted, so a fresh instance prints every field as 0.
     */
    @Override
    public String toString()
    {
        return "GetQRUser{" +
            "institute_id=" + institute_id +
            ", fetch_user_type=" + fetch_user_type +
            ", fetch_user_id=" + fetch_user_id +
            ", user_id=" + user_id +
            '}';
    }
}
