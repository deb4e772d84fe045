/*
 * Fee categories coded 1 to 3, and getCode returns that number, not the ordinal.
 */
package ins.learnerguru.in.enums;

public enum EFeesCategory {
    GENERAL(1),COURSE(2),SPEACIAL(3);

    private final int code;

    EFeesCategory(int code) { this.code = code; }

    public int getCode() { return code; }
}
