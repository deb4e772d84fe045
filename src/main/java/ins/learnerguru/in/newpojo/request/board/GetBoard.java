/*
 * Holds just an institute id and a user id, both 0 until their setters are called.
 */
package ins.learnerguru.in.newpojo.request.board;

/** Body of POST inslg/board/get. */
public class GetBoard {

    private int institute_id;
    private int user_id;

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
