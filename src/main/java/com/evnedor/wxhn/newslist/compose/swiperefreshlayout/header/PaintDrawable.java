/*
 * Base class for drawables that fill shapes with one anti-aliased Paint, which subclasses read in
 * draw; calls that set color, alpha or color filter all go straight to that paint.
 */
package com.evnedor.wxhn.newslist.compose.swiperefreshlayout.header;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class PaintDrawable extends Drawable {

    protected Paint paint;

    protected PaintDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xffAAAAAA);
    }

    /**
     * Paint.setColor also takes alpha from the color's top byte, so it replaces any earlier
     * setAlpha.
     */
    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

}
