/*
 * Loads remote images into views through Glide with a placeholder, and prepares picked photos.
 * getPickedImagePath turns a picker Uri into a readable file path, checkImageRotation turns the
 * decoded bitmap upright from that path's EXIF data, and getResizedBitmap caps its size. The EXIF
 * read needs a real file path, so the picked content is copied to the cache when no readable path
 * exists.
 */
package ins.learnerguru.in.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import ins.learnerguru.in.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Image loading with Glide and bitmap resizing and rotation for picked photos.
 */
public class LGImageUtils {

    /**
     * Instance variant that takes the context from the view itself.
     */
    public void loadImageFromUrl(String imageUrl, ImageView imageView) {
        loadImage(imageView.getContext(), imageView, imageUrl);
    }

    public static void loadImage(Context context, ImageView imageView, String imageUrl) {
        Glide.with(context).load(imageUrl).apply(RequestOptions.placeholderOf(R.drawable.no_image)).into(imageView);
    }

    /**
     * Scales so the longer side is at most maxSize, keeping the aspect ratio.
     */
    public static Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        if (image == null) return null;
        int width = image.getWidth();
        int height = image.getHeight();
        // Images already within the limit are returned as they are, not copied.
        if (width <= maxSize && height <= maxSize) return image;
        // Example: 4000x3000 with maxSize 1000 gives a ratio of 1.333, so 1000x750; a square image
        // takes the else branch and becomes maxSize on both sides.
        float ratio = (float) width / (float) height;
        if (ratio > 1) {
            width = maxSize;
            height = Math.round(maxSize / ratio);
        } else {
            height = maxSize;
            width = Math.round(maxSize * ratio);
        }
        // Floors each side at 1, since createScaledBitmap rejects a zero size, which a very thin
        // image could round down to.
        return Bitmap.createScaledBitmap(image, Math.max(width, 1), Math.max(height, 1), true);
    }

    /**
     * Turns the bitmap upright by the file's EXIF orientation.
     */
    public static Bitmap checkImageRotation(String path, Bitmap bitmap) {
        if (bitmap == null || path == null) return bitmap;
        int degrees;
        try {
            // A missing tag reads as normal; flipped and transposed orientations fall to default
            // and are left as they are.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                default:
                    return bitmap;
            }
        } catch (Exception e) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // A 90 or 270 degree turn swaps width and height in the result; filtering smooths the
        // resampled pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * File path of a picked image: the MediaStore DATA column, or a cached copy of the picked
     * content when that column is missing or unreadable; null when neither can be had.
     */
    public static String getPickedImagePath(Context context, Uri uri) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
        String path = null;
        if (cursor != null) {
            // getColumnIndex gives -1 when the provider has no DATA column, which the check below
            // catches.
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            if (cursor.moveToFirst() && columnIndex >= 0) {
                path = cursor.getString(columnIndex);
            }
            cursor.close();
        }
        // A path that is missing or cannot be read falls through to copying the content.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        // The extension comes from the content's MIME type, so image/jpeg gives jpg; with no known
        // type the cache file has no extension.
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        // The same cache name is used on every call, so each pick replaces the previous copy.
        File file = new File(context.getCacheDir(), "picked_image" + (ext != null ? "." + ext : ""));
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
