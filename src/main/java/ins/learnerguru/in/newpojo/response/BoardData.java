/*
 * Returns a list of boards together with an int flag named is_already_added in one serializable
 * response. The flag is 0 and the list null until set, and toString prints both, the list through
 * each Board element's toString.
 */
package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.Board;

import java.io.Serializable;
import java.util.List;

public class BoardData implements Serializable {

    private int is_already_added;
    private List<Board> board_response;

    public int getIs_already_added() {
        return is_already_added;
    }

    public void setIs_already_added(int is_already_added) {
        this.is_already_added = is_already_added;
    }

    public List<Board> getBoard_response() {
        return board_response;
    }

    public void setBoard_response(List<Board> board_response) {
        this.board_response = board_response;
    }

    @Override
    public String toString() {
        return "BoardData{" +
                "is_already_added=" + is_already_added +
                ", board_response=" + board_response +
                '}';
    }
}
