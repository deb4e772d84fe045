/*
 * Holds one reply: ids for the diary, the replying user and a parent, a message, extra content
 * with its integer type, and a creation date string, each assigned by a plain setter.
 */
package ins.learnerguru.in.newpojo.request;

/** Body of PUT inslg/diary/reply. */
public class ReplyDiary {

    private int diary_id;
    private int user_id;
    private int parent_id;
    private String message;
    private String reply_content;
    /**
     * reply_content_type is stored as given and is not matched against reply_content here; if
     * unset, it stays 0, like parent_id.
     */
    private int reply_content_type;
    private String date_created;

    public void setDiary_id(int diary_id) {
        this.diary_id = diary_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }

    public void setReply_content_type(int reply_content_type) {
        this.reply_content_type = reply_content_type;
    }

    public void setDate_created(String date_created) {
        this.date_created = date_created;
    }
}
