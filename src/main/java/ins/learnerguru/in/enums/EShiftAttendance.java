package ins.learnerguru.in.enums;

/**
 * Attendance shifts, sent as shift_no. Codes start at 1, so the screens' initial 0 matches none.
 */
public enum EShiftAttendance {
    FORENOON(1, "Forenoon"),
    AFTERNOON(2, "Afternoon");

    private final int code;
    private final String name;

    EShiftAttendance(int code, String name) {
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
     * Returns the display name for a code, or null if no shift matches.
     */
    public static String getDescriptiveName(int value) {
        for (EShiftAttendance shift : EShiftAttendance.values()) {
            if (value == shift.code) {
                return shift.getName();
            }
        }
        return null;
    }
}
