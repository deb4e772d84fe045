package ins.learnerguru.in.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;

import ins.learnerguru.in.R;

/**
 * Full-screen popup showing one photo, from a URL or a bitmap; a tap closes it. The layout
 * holds an ImageView with id image.
 */
public class PhotoFullPopupWindow extends PopupWindow {

    public PhotoFullPopupWindow(Context context, int layout, View anchor, String imageUrl, Bitmap bitmap) {
        super(LayoutInflater.from(context).inflate(layout, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView imageView = getContentView().findViewById(R.id.image);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            Glide.with(context).load(imageUrl).into(imageView);
        }
        getContentView().setOnClickListener(v -> dismiss());
        imageView.setOnClickListener(v -> dismiss());
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
