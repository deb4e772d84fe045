/*
 * Maps the enabled and disabled states to the integer codes 1 and 2.
 */
package ins.learnerguru.in.enums;

public enum EStatus {
    ENABLED(1),
    DISABLED(2);
    private final int code;

    EStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
