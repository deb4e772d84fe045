/*
 * Tracks how far a user has reached an item, from not visited (0) through visited but not opened
 * (1) to opened (2).
 */
package ins.learnerguru.in.enums;

public enum EVisbilityStatus {
    NOT_VISITED(0),
    VISITED_NOT_OPEN(1),
    VISITED_AND_OPEN(2);
    private final int code;

    EVisbilityStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
