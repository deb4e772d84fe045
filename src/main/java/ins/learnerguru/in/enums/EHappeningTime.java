package ins.learnerguru.in.enums;

/**
 * Code is the duration in minutes; name is the label shown to the user.
 */
public enum EHappeningTime {
    FIVE_MINUTES(5,"5 Minutes"),
    TEN_MINUTES(10,"10 Minutes"),
    FIFTEEN_MINUTES(15,"15 Minutes"),
    TWENTY_MINUTES(20,"20 Minutes"),
    THIRTY_MINUTES(30,"30 Minutes"),
    FOURTY_FIVE_MINUTES(45,"45 Minutes"),
    /**
     * From here codes are minutes, so 90 means one and a half hours.
     */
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

    /*5 Minutes
    10 Minutes
    15 Minutes
    20 Minutes
    30 Minutes
    45 Minutes
    One Hour
    One and Half Hours
    Two Hours
    Two and Half Hours
    Three Hours
    Three and Half Hours
    Four Hours
    Four and Half Hours
    Five Hours
    Six Hours*/

    private final int code;
    private final String name;

    EHappeningTime(int code, String name) {
        this.code = code;
        this.name=name;
    }

    public int getCode() {
        return code;
    }
    public String getName(){return this.name;}

    /**
     * Linear lookup by minutes; returns null for any value not listed, such as 25 or 0, so callers
     * must check for null.
     */
    public static String getDescriptiveName(int code) {
        for (EHappeningTime anEnum : EHappeningTime.values()) {
            if (code == anEnum.getCode()) {
                return anEnum.getName();
            }
        }
        return null;
    }
}
