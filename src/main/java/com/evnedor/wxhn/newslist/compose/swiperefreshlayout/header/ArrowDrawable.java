/*
 * Fills a downward arrow shape scaled to the drawable's bounds with the inherited paint, and
 * rebuilds the cached path only when the bounds size changes.
 */
package com.evnedor.wxhn.newslist.compose.swiperefreshlayout.header;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class ArrowDrawable extends PaintDrawable {

    /**
     * Because these start at 0, bounds of 0 by 0 never build the path, so the empty path is drawn.
     */
    private int lastWidth = 0;
    private int lastHeight = 0;
    private Path arrowPath = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        final Rect rect = getBounds();
        final int width = rect.width();
        final int height = rect.height();
        if (lastWidth != width || lastHeight != height) {
            // Shaft width uses integer math: bounds 225 wide give 30, and bounds 100 wide give 13.
            int rectWidth = 30 * width / 225;
            arrowPath.reset();

            // 0.70710677 is cos 45°, used for the slanted arrow edges
            float bigBot = rectWidth * 0.70710677f;
            float smallBot = rectWidth / 0.70710677f;

            // The outline goes from the tip at bottom centre to the left wing, up the shaft to the
            // top edge, then down to the right wing; at 225 by 225 the shaft spans x 97.5 to
            // 127.5.
            arrowPath.moveTo((width / 2f), height);
            arrowPath.lineTo(0, height / 2f);
            arrowPath.lineTo(bigBot, height / 2f - bigBot);
            arrowPath.lineTo(width / 2f - rectWidth / 2f, height - smallBot - rectWidth / 2f);
            arrowPath.lineTo(width / 2f - rectWidth / 2f, 0);
            arrowPath.lineTo(width / 2f + rectWidth / 2f, 0);
            arrowPath.lineTo(width / 2f + rectWidth / 2f, height - smallBot - rectWidth / 2f);
            arrowPath.lineTo(width - bigBot, height / 2f - bigBot);
            arrowPath.lineTo(width, height / 2f);
            arrowPath.close();

            lastWidth = width;
            lastHeight = height;
        }

        canvas.drawPath(arrowPath, paint);
    }

}
