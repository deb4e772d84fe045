/*
 * Lists the allowed session lengths, each carrying its length in minutes as the code and a display
 * label. getDescriptiveName turns a stored minute count back into that label.
 */
package ins.learnerguru.in.enums;

public enum ESessionTime {
    THIRTY_MINUTES(30, "30 Minutes"),
    ONE_HOUR(60,"One Hour"),
    ONE_HALF_HOUR(90,"One and Half Hours"),
    TWO_HOURS(120,"Two Hours"),
    TWO_HALF_HOURS(150,"Two and Half Hours"),
    THREE_HOURS(180,"Three Hours"),
    THREE_HALF_HOURS(210,"Three and Half Hours"),
    FOUR_HOURS(240,"Four Hours"),
    FOUR_HALF_HOURS(270,"Four and Half Hours"),
    FIVE_HOURS(300,"Five Hours"),
    SIX_HOURS(360,"Six Hours");

    private final int code;
    private final  String name;


     ESessionTime(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Scans every constant in declaration order for an exact minute match, so 90 gives "One and
     * Half Hours". Any value not listed, such as 45 or 0, falls through and yields null, which
     * callers must handle.
     */
    public  static String getDescriptiveName(int value) {
        for (ESessionTime sessionTime : ESessionTime.values()) {
            if(value == sessionTime.code) {
                return sessionTime.getName();
            }
        }
        return null;
    }
}
