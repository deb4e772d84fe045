/*
 * Pairs each server language with a fixed integer code, read through getCode.
 */
package ins.learnerguru.in.enums;

public enum EServers {
    ENGLISH(1), HINDI(2);
    private final int code;

    EServers(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
