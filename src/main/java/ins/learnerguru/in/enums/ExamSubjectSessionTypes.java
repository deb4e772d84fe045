package ins.learnerguru.in.enums;

/**
 * Session of an exam subject in a session-based exam; its name is sent as exam_subject_session.
 */
public enum ExamSubjectSessionTypes {
    FORENOON(1, "Forenoon"),
    AFTERNOON(2, "Afternoon");

    private final int code;
    private final String name;

    ExamSubjectSessionTypes(int code, String name) {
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
     * Returns the display name for a code, or null if no session matches.
     */
    public static String getDescriptiveName(int value) {
        for (ExamSubjectSessionTypes session : ExamSubjectSessionTypes.values()) {
            if (value == session.code) {
                return session.getName();
            }
        }
        return null;
    }
}
