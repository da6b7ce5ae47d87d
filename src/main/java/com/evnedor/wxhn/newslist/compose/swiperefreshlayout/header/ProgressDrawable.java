/*
 * Draws twelve rounded bars around the centre, with alpha rising from bar to bar, and turns them
 * in 30-degree steps. start adds this object as update listener and runs the repeating animator.
 * Each update stores a stepped rotation and calls invalidateSelf to get a redraw, and stop
 * detaches the listeners and cancels. The bar outline is cached and rebuilt only when the size
 * changes.
 */
package com.evnedor.wxhn.newslist.compose.swiperefreshlayout.header;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class ProgressDrawable extends PaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    protected int lastWidth = 0;
    protected int lastHeight = 0;
    protected int rotation = 0;
    protected Path circlesPath = new Path();
    protected ValueAnimator animator;

    public ProgressDrawable() {
        // With a null interpolator the sweep from 30 to 3600 degrees is linear, takes 10 seconds
        // and restarts without end.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        final Rect rect = getBounds();
        final int width = rect.width();
        final int height = rect.height();
        // A bar is two circles of this radius joined by a rectangle at mid-height on the right
        // edge; a width of 220 gives radius 10 and a bar from x 160 to 220.
        final float radius = Math.max(1, width / 22f);
        if (lastWidth != width || lastHeight != height) {
            circlesPath.reset();
            circlesPath.addCircle(width - radius, height / 2f, radius, Path.Direction.CW);
            circlesPath.addRect(width - radius * 5f, height / 2f - radius, width - radius, height / 2f + radius, Path.Direction.CW);
            circlesPath.addCircle(width - radius * 5f, height / 2f, radius, Path.Direction.CW);
            lastWidth = width;
            lastHeight = height;
        }

        canvas.save();
        canvas.rotate(rotation, width / 2f, height / 2f);
        for (int i = 0; i < 360; i += 30) {
            paint.setAlpha(85 + (i / 30) * 17);
            canvas.rotate(30, width / 2f, height / 2f);
            canvas.drawPath(circlesPath, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Integer division snaps the value to a multiple of 30, so 47 becomes 30 and 89 becomes
        // 60.
        rotation = ((int) animation.getAnimatedValue()) / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (animator.isRunning()) return;
        animator.addUpdateListener(this);
        animator.start();
    }

    @Override
    public void stop() {
        if (!animator.isRunning()) return;
        // With the listeners removed first, cancel calls nothing back here, and a later start adds
        // exactly one update listener again.
        animator.removeAllListeners();
        animator.removeAllUpdateListeners();
        animator.cancel();
    }

}
