/*
 * Holds the values for changing an existing entry keyed by board_id; it carries only added_by,
 * title and end_time besides the id, each stored as given.
 */
package ins.learnerguru.in.newpojo.request.board;

/** Body of PUT inslg/board/update. */
public class EditBoard {

    private int board_id;
    private int added_by;
    private String title;
    private String end_time;

    public void setBoard_id(int board_id) {
        this.board_id = board_id;
    }

    public void setAdded_by(int added_by) {
        this.added_by = added_by;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
