package ins.learnerguru.in.enums;

/**
 * Skill proficiency levels, sent as level. Codes start at 1, so an unset 0 matches none.
 */
public enum ESkillLevel {
    BEGINNER(1, "Beginner"),
    INETRMEDIATE(2, "Intermediate"),
    EXPERT(3, "Expert");

    private final int code;
    private final String name;

    ESkillLevel(int code, String name) {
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
     * Returns the display name for a code, or null if no level matches.
     */
    public static String getDescriptiveName(int value) {
        for (ESkillLevel level : ESkillLevel.values()) {
            if (value == level.code) {
                return level.getName();
            }
        }
        return null;
    }
}
