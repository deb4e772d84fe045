/*
 * Sends text, or an image view's current picture plus text, to a chooser. shareBitmap redraws the
 * view's drawable into a new bitmap and stores it in the media store to get a content Uri. It
 * falls back to shareText when the drawable has no size or the insert fails.
 */
package ins.learnerguru.in.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

/**
 * Shares text, or an image view's picture with a caption, through the system share sheet.
 */
public class LGShareUtils {

    public static void shareText(String text, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }

    /**
     * The picture goes to the media store to get a Uri; without a picture only the text is
     * shared.
     */
    public static void shareBitmap(String text, ImageView imageView, Activity activity) {
        Drawable drawable = imageView.getDrawable();
        String uri = null;
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            // The drawable's bounds are saved and restored around the draw, so the on-screen image
            // view keeps its layout.
            Rect bounds = drawable.copyBounds();
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            drawable.draw(new Canvas(bitmap));
            drawable.setBounds(bounds);
            // insertImage returns null on failure, which sends the flow to the text-only share
            // below; the stored copy stays in the gallery afterwards.
            uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "share", text);
        }
        if (uri == null) {
            shareText(text, activity);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }
}
