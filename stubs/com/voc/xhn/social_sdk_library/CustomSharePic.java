package com.voc.xhn.social_sdk_library;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * Stand-in for the app's share module (in-house, not in this source): sharing a poster puts the
 * cover in the poster view and hands its title and address to the system's share sheet (no
 * social SDK here).
 */
public class CustomSharePic {

    public static void sharePoster(Context context, View posterView, Bitmap cover, String url, String title) {
        ImageView coverView = new ImageView(context);
        coverView.setImageBitmap(cover);
        if (posterView instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) posterView).addView(coverView, 0);
        }
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, title + " " + url);
        context.startActivity(Intent.createChooser(send, title));
    }
}
