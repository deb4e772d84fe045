/*
 * Fee frequencies coded 1 to 5. The codes do not follow period length: MONTHLY is 3, while
 * EVERY_THREE_MONTHS is 5.
 */
package ins.learnerguru.in.enums;

public enum EFeesFrequency {
    ONETIME(1),YEARLY(2),MONTHLY(3),EVERY_SIX_MONTHS(4),EVERY_THREE_MONTHS(5);
    private final int code;

    EFeesFrequency(int code) { this.code = code; }

    public int getCode() { return code; }
}
