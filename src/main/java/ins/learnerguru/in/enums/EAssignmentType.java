/*
 * Two assignment kinds whose codes start at 1, not at ordinal 0.
 */
package ins.learnerguru.in.enums;

public enum  EAssignmentType {
    HOMEWORK(1),CLASSWORK(2);
    private final int code;

    EAssignmentType(int code) {this.code = code;}

    public int getCode() {return code;}
}
