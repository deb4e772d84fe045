package ins.learnerguru.in.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ins.learnerguru.in.R;

/**
 * Shows the bottom popup (gallery, camera, cancel), whose rows report to the screen's click
 * listener, and holds it so a click handler can close it.
 */
public class BottomDialogLayoutUtils {

    static Dialog bottomPopupDialog;

    public static void showBottomPopupDialog(Activity activity, View.OnClickListener listener) {
        bottomPopupDialog = new BottomSheetDialog(activity);
        bottomPopupDialog.setContentView(R.layout.dialog_bottom_popup);
        bottomPopupDialog.findViewById(R.id.galleryLayout).setOnClickListener(listener);
        bottomPopupDialog.findViewById(R.id.cameraLayout).setOnClickListener(listener);
        bottomPopupDialog.findViewById(R.id.cancelLayout).setOnClickListener(listener);
        bottomPopupDialog.show();
    }

    public static void hideBottomPopupDialog() {
        if (bottomPopupDialog != null && bottomPopupDialog.isShowing()) {
            bottomPopupDialog.dismiss();
        }
        bottomPopupDialog = null;
    }
}
