/*
 * A Glide transformation that blurs a bitmap by shrinking it to an eighth per side with filtering,
 * then scaling it back to its own size. Every instance counts as equal and shares one cache key,
 * so Glide caches one blurred result per source.
 */
package cn.com.elrotor.mobile.base.widget;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Blurs a picture (it is scaled down to an eighth and back up with filtering), for covers behind
 * text.
 */
public class GlideBlurTransformation extends BitmapTransformation {
    private static final String ID = "cn.com.elrotor.mobile.base.widget.GlideBlurTransformation";
    private static final int SAMPLING = 8;

    public GlideBlurTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division rounds down, and max keeps at least one pixel: a 100×6 bitmap becomes
        // 12×1.
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        // Scales back to the source's size, not to outWidth and outHeight.
        return Bitmap.createScaledBitmap(small, toTransform.getWidth(), toTransform.getHeight(), true);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideBlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
