package ins.learnerguru.in.utils;

import android.app.Dialog;

/**
 * Holds the bottom popup (gallery, camera, cancel) so a click handler can close it.
 */
public class BottomDialogLayoutUtils {

    static Dialog bottomPopupDialog;

    public static void hideBottomPopupDialog() {
        if (bottomPopupDialog != null && bottomPopupDialog.isShowing()) {
            bottomPopupDialog.dismiss();
        }
        bottomPopupDialog = null;
    }
}
