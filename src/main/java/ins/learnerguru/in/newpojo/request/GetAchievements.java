/*
 * Request body for fetching achievements, filled through setters and then sent as the POST body.
 */
package ins.learnerguru.in.newpojo.request;

/** Body of POST inslg/achievement/get. */
public class GetAchievements {

    private int institute_id;
    private int user_id;
    private int user_type_id;
    private int skill_id;
    /**
     * A second user id and type pair, held separately from user_id and user_type_id. Each of the
     * four fields is set on its own and defaults to 0.
     */
    private int fetch_user_id;
    private int fetch_user_type_id;

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_type_id(int user_type_id) {
        this.user_type_id = user_type_id;
    }

    public void setSkill_id(int skill_id) {
        this.skill_id = skill_id;
    }

    public void setFetch_user_id(int fetch_user_id) {
        this.fetch_user_id = fetch_user_id;
    }

    public void setFetch_user_type_id(int fetch_user_type_id) {
        this.fetch_user_type_id = fetch_user_type_id;
    }
}
