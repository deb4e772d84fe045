/*
 * Holds an institute id, a user id and a profile_image string stored unchanged; its content is
 * whatever the caller passes, and it is null if never set.
 */
package ins.learnerguru.in.newpojo.request;

/** Body of PUT inslg/user/update/profileimage. */
public class UpdateProfileImage {

    private int institute_id;
    private int user_id;
    private String profile_image;

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setProfile_image(String profile_image) {
        this.profile_image = profile_image;
    }
}
