/*
 * Holds one new feed post: institute and user ids, a title, an integer content type and a content
 * URL string, each assigned directly; the type is not checked against the URL here, and unset
 * fields stay 0 or null.
 */
package ins.learnerguru.in.newpojo.request.photofeed;

/** Body of POST inslg/photofeed/add. */
public class AddPhotoFeedRequest {

    private int institute_id;
    private int user_id;
    private String title;
    private int content_type;
    private String content_url;

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }
}
