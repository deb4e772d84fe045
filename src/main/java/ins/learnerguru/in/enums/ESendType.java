/*
 * Send scopes coded 1 to 6, INSTITUTE through INDIVIGUAL, then HOUSE.
 */
package ins.learnerguru.in.enums;

public enum ESendType {
   INSTITUTE(1),DEPARTMENT(2),GRADE(3),DIVISION(4),INDIVIGUAL(5),HOUSE(6);

    private final int code;

    ESendType(int code) { this.code = code; }

    public int getCode() { return code; }
}
