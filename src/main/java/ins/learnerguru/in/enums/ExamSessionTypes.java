package ins.learnerguru.in.enums;

/**
 * How an exam's subjects are timed, sent as exam_session: by clock times or by forenoon/afternoon
 * session.
 */
public enum ExamSessionTypes {
    TIME_BASED(1),
    SESSION_BASED(2);

    private final int code;

    ExamSessionTypes(int code) {this.code = code;}

    public int getCode() {return code;}
}
