/*
 * Carries two user ids, user_id and fetch_user_id, as separate fields, so setting one never
 * changes the other; each unset id stays 0.
 */
package ins.learnerguru.in.newpojo.request;

/** Body of POST inslg/experience/get. */
public class GetExperience {

    private int institute_id;
    private int user_id;
    private int fetch_user_id;

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setFetch_user_id(int fetch_user_id) {
        this.fetch_user_id = fetch_user_id;
    }
}
