package ins.learnerguru.in.enums.exam;

/**
 * Exam categories, sent as exam_type. Codes start at 1, so the screen's initial 0 matches none.
 */
public enum EExamCategory {
    OTHERS(1, "Others"),
    BOARD_EXAM(2, "Board Exam");

    private final int code;
    private final String name;

    EExamCategory(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
