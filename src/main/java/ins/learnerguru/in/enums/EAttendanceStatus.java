/*
 * Attendance outcomes as integer codes: present is 0 and absent is 1.
 */
package ins.learnerguru.in.enums;

public enum EAttendanceStatus {
    PRESENT(0),ABSENT(1);

    private final int code;

    EAttendanceStatus(int code) {this.code = code;}

    public int getCode() {return code;}
}
