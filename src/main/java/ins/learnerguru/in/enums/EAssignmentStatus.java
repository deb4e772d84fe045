/*
 * Three assignment states, each bound to the code getCode returns: 0, 1 or 2.
 */
package ins.learnerguru.in.enums;

public enum EAssignmentStatus {
    NOT_COMPLETED(0),COMPLETED(1),INITIAL(2);
    private final int code;

    EAssignmentStatus(int code) {this.code = code;}

    public int getCode() {return code;}
}
