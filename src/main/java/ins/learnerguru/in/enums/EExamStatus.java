/*
 * Exam states coded 0 to 4, in the order created, live, completed, result published, then
 * cancelled.
 */
package ins.learnerguru.in.enums;

public enum EExamStatus {
    EXAM_CREATED(0),
    EXAM_LIVE(1),
    EXAM_COMPLETED(2),
    EXAM_RESULT_PUBLISHED(3),
    EXAM_CANCEL(4);

    private final int code;

    EExamStatus(int code) {this.code = code;}

    public int getCode() {return code;}
}
