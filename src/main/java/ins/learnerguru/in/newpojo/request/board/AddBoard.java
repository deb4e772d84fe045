/*
 * Holds a new board entry: institute id, the adding user, a title, content with its integer type
 * and URL, and a time window as two strings, each stored unchecked.
 */
package ins.learnerguru.in.newpojo.request.board;

/** Body of POST inslg/board/add. */
public class AddBoard {

    private int institute_id;
    private int added_by;
    private String title;
    private int content_type;
    private String content_url;
    /**
     * start_time and end_time are unparsed strings, so their format and which one comes first
     * depend on the caller; if unset, they are null.
     */
    private String start_time;
    private String end_time;

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public void setAdded_by(int added_by) {
        this.added_by = added_by;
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

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
