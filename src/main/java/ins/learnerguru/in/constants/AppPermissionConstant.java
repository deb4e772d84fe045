/*
 * Distinct integer codes, 0 to 5, one per permission kind, so code can tell permission requests
 * apart by number.
 */
package ins.learnerguru.in.constants;

public class AppPermissionConstant {
    public static final int GALLERY_PERMISSION = 0;
    public static final int CAMERA_PERMISSION = 1;
    public static final int CALL_PERMISSION = 2;
    public static final int CALENDAR_PERMISSION = 3;
    public static final int AUDIO_PERMISSION = 4;
    public static final int DEVICE_PERMISSION = 5;
}
