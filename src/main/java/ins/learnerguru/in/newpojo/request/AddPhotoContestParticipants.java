/*
 * Mutable holder of eleven values: six int fields, four strings and one float score. They are set
 * one at a time through setters and read back through matching getters, with no checks, derived
 * values or links between fields. Nothing is required at construction. The implicit no-argument
 * constructor leaves the ints at 0, the float at 0.0 and the strings null until a setter runs.
 * toString renders the state as one line for logging or display.
 */
package ins.learnerguru.in.newpojo.request;

public class AddPhotoContestParticipants {
    private int photo_contest_id;
    private int institute_id;
    private int referer_user_id;
    private int referer_grade_id;
    private int referer_division_id;
    /**
     * Stored exactly as given with no range check, so 0 is both the default and a value a caller
     * can set on purpose; the two cannot be told apart afterwards.
     */
    private int contest_type;

    public int getPhoto_contest_id() {
        return photo_contest_id;
    }

    public void setPhoto_contest_id(int photo_contest_id) {
        this.photo_contest_id = photo_contest_id;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public int getReferer_user_id() {
        return referer_user_id;
    }

    public void setReferer_user_id(int referer_user_id) {
        this.referer_user_id = referer_user_id;
    }

    /**
     * No setter rejects null or empty input, so a null here means the field was either never set
     * or set to null.
     */
    private String name;
    private String image_url;
    private String device_id;
    private String mobile_no;
    /**
     * A float, so fractional scores are kept at single precision; 7.5f is stored exactly, while
     * 0.1f is only approximated.
     */
    private float score;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public int getReferer_grade_id() {
        return referer_grade_id;
    }

    public void setReferer_grade_id(int referer_grade_id) {
        this.referer_grade_id = referer_grade_id;
    }

    public int getReferer_division_id() {
        return referer_division_id;
    }

    public void setReferer_division_id(int referer_division_id) {
        this.referer_division_id = referer_division_id;
    }

    public int getContest_type() {
        return contest_type;
    }

    public void setContest_type(int contest_type) {
        this.contest_type = contest_type;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and a null one prints as 'null', so an untouched
        // object shows name='null' and score=0.0, while the int fields print bare, e.g.
        // photo_contest_id=0.
        return "AddPhotoContestParticipants{" +
                "photo_contest_id=" + photo_contest_id +
                ", institute_id=" + institute_id +
                ", referer_user_id=" + referer_user_id +
                ", referer_grade_id=" + referer_grade_id +
                ", referer_division_id=" + referer_division_id +
                ", contest_type=" + contest_type +
                ", name='" + name + '\'' +
                ", image_url='" + image_url + '\'' +
                ", device_id='" + device_id + '\'' +
                ", mobile_no='" + mobile_no + '\'' +
                ", score=" + score +
                '}';
    }
}
