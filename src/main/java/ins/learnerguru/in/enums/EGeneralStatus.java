/*
 * A yes/no flag as integer codes, with NO as 0 and YES as 1.
 */
package ins.learnerguru.in.enums;

public enum EGeneralStatus {
    NO(0),YES(1);

    private final int code;

    EGeneralStatus(int code) { this.code = code; }

    public int getCode() { return code; }
}
