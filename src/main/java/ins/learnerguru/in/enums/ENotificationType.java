/*
 * Notification kinds, each pairing an integer code from 1 to 11 with a title. getDescriptiveName
 * maps a received code back to that title.
 */
package ins.learnerguru.in.enums;

public enum ENotificationType {
    ADD_DIARY_TYPE(1,"New Diary Added"),
    REPLY_DIARY_TYPE(2,"Reply Added"),
    DELETE_DIARY_TYPE(3,"Diary Message Deleted"),
    ADD_ASSIGNMENT_TYPE(4,"New Assignment Added"),
    DELETE_ASSIGNMENT_TYPE(5,"Assignment Deleted"),
    ADD_MARK_TYPE(6,"New Mark Added"),
    EDIT_MARK_TYPE(7,"Mark Updated"),
    ADD_ACTIVITIES_TYPE(8,"New Activity Added"),
    ADD_WORKSHEET_TYPE(9,"New Worksheet Added"),
    ADD_ATTENDANCE_TYPE(10,"Attendance Added"),
    UPDATE_ANDROID_TYPE(11,"Update Application");

    private final int code;
    private final String name;

    ENotificationType(int code,String name) {this.code = code;this.name=name;}

    public int getCode() {return code;}
    public String getName(){return name;}

    /**
     * Linear scan over the eleven constants comparing codes. For example, 6 returns "New Mark
     * Added", while an unmatched code such as 0 or 12 falls through to null, so callers must
     * handle null.
     */
    public static String getDescriptiveName(int code) {
        for (ENotificationType anEnum : ENotificationType.values()) {
            if (code == anEnum.getCode()) {
                return anEnum.getName();
            }
        }
        return null;
    }
}
