/*
 * Draws sticky group headers over a RecyclerView and leaves every grouping decision to an
 * OnTagListener. getItemOffsets reserves headerHeight pixels above each row the listener marks as
 * a group start. onDrawOver walks the visible children and paints a white block with the
 * uppercased title at the first visible row of each run of equal tags. That block stays pinned at
 * the top until the last row of its group scrolls past and pushes it up. The paints are set up
 * once in the constructors and reused on every draw.
 */
package com.evnedor.wxhn.newslist.hot24newslist.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.util.FontUtil;

import com.evnedor.wxhn.newslist.R;

public class ChannelNewsStickyItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Header height in pixels from the x26 dimension, truncated to an int; it sizes both the
     * reserved row offset and the drawn block.
     */
    private int headerHeight = (int) BaseApplication.INSTANCE.getResources().getDimension(R.dimen.x26);
    private boolean stickyEnabled = false;


    private OnTagListener tagListener;

    /**
     * Unlike the two-argument constructor, this one also applies the FontUtil custom typeface to
     * the title paint.
     */
    public ChannelNewsStickyItemDecoration(OnTagListener listenr) {
        this.tagListener = listenr;

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(Color.parseColor("#ffffff"));


        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        // The 00 alpha byte makes this colour fully transparent, so the divider line drawn in
        // onDrawOver does not show.
        dividerPaint.setColor(Color.parseColor("#00E2E2E2"));
        dividerPaint.setStrokeWidth(1);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.LEFT);
        Typeface typeFaceBold = FontUtil.getCustomFont();
        textPaint.setTypeface(typeFaceBold);
        textPaint.setColor(Color.parseColor("#000000"));
        textPaint.setTextSize(BaseApplication.INSTANCE.getResources().getDimension(R.dimen.x13));
    }

    /**
     * Sums each character's width rounded up, so the result can exceed the unrounded total; widths
     * 3.2 and 4.1 give 4 + 5 = 9. Null or empty text gives 0.
     */
    public static int measureTextWidth(Paint p, String text) {
        int width = 0;
        if (text != null && text.length() > 0) {
            int len = text.length();
            //声明一个长度为字符个数的浮点数线性数组用来存每个字符的精确宽度
            float[] widths = new float[len];

            //通过getTextWidths方法将每个字符的精准宽度放入widths数组中
            p.getTextWidths(text, widths);
            for (int j = 0; j < len; j++) {
                //将所有字符的宽度累加
                width += (int) Math.ceil(widths[j]);
            }
        }
        return width;
    }

    /**
     * Positions passed in can be -1 (RecyclerView.NO_POSITION) or at or past the item count, so
     * implementations must handle both; a null tag means no header is drawn.
     */
    public interface OnTagListener {
        String getTag(int position);

        boolean isGroupStart(int position);
    }

    final private Paint backgroundPaint;
    final private Paint dividerPaint;
    final private Paint textPaint;


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Returns NO_POSITION (-1) for a view that is being removed, and the listener must
        // tolerate that value.
        int position = parent.getChildAdapterPosition(view);

        // Only the top is set; the other sides keep what the superclass left in outRect.
        if (tagListener.isGroupStart(position))
            outRect.top = headerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);

        // The item count from the state bounds the look-ahead at index + 1 below.
        int count = state.getItemCount();
        int size = parent.getChildCount();
        int headerLeft = parent.getLeft() + parent.getPaddingLeft();
        int headerRight = parent.getRight() - parent.getPaddingRight();
        String laseTitle = null;
        // Children are visited in child order, and laseTitle keeps the last drawn tag, so each run
        // of equal tags draws one header, at its first visible row.
        for (int i = 0; i < size; i++) {
            final View child = parent.getChildAt(i);
            int left = child.getLeft() + child.getPaddingLeft();

            int index = parent.getChildAdapterPosition(child);

            if (!TextUtils.equals(laseTitle, tagListener.getTag(index))) {
                // 只有当laseTitle和当前分类不同的情况下才触发绘制
                if (tagListener.getTag(index) == null) {
                    // A null tag is skipped without updating laseTitle, so the next tagged row is
                    // still compared with the previous header.
                    continue;
                }

                laseTitle = tagListener.getTag(index);

                int childBottom = child.getBottom();
                // The header's bottom edge follows the child's top, but never rises above
                // headerHeight, which keeps the header pinned. For example, with headerHeight 26
                // and a child top of -100, the header spans 0 to 26.
                int headerBottom = Math.max(headerHeight, child.getTop());

                // 下一项属于其他分类时，头部随当前项底部一起被推出
                if ((index + 1) < count && !TextUtils.equals(laseTitle, tagListener.getTag(index + 1))) {
                    // Example: headerHeight 26, child top -100, child bottom 10, and the next row
                    // has another tag; headerBottom drops from 26 to 10, so the header spans -16
                    // to 10 and is pushed partly off screen.
                    if (childBottom < headerBottom) {
                        headerBottom = childBottom;
                    }
                }
                // rectBottom equals headerBottom again, so the block always spans exactly
                // headerHeight.
                float headerTop = (float) (headerBottom - headerHeight);
                float rectBottom = headerTop + headerHeight;

                canvas.drawRect(headerLeft, headerTop, headerRight, rectBottom, backgroundPaint); // 头部色块
                // rectBottom - headerHeight is headerTop, so the line runs along the header's top
                // edge.
                canvas.drawLine(headerLeft, rectBottom - headerHeight, headerRight, rectBottom - headerHeight, dividerPaint); // 头部色块下分割线

                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                // Centres the font's full top-to-bottom box in the header, then lifts the baseline
                // by the x5 dimension; fontMetrics.top is negative, so bottom - top is the whole
                // text height.
                float baseline = headerBottom - (headerHeight - (fontMetrics.bottom - fontMetrics.top)) / 2 - fontMetrics.bottom - (int) BaseApplication.INSTANCE.getResources().getDimension(R.dimen.x5);
                // The title is indented by the x13 dimension from the child's left edge plus its
                // left padding.
                canvas.drawText(laseTitle.toUpperCase(), (float) left + (int) BaseApplication.INSTANCE.getResources().getDimension(R.dimen.x13), baseline, textPaint); // 分类标题
            }
        }
    }

    /**
     * Stores isSticky and sets up the same paints, but without the custom typeface, so the title
     * uses the default font.
     */
    public ChannelNewsStickyItemDecoration(OnTagListener listenr, boolean isSticky) {
        this.stickyEnabled = isSticky;
        this.tagListener = listenr;

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(Color.parseColor("#ffffff"));


        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(Color.parseColor("#00E2E2E2"));
        dividerPaint.setStrokeWidth(1);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(Color.parseColor("#000000"));
        textPaint.setTextSize(BaseApplication.INSTANCE.getResources().getDimension(R.dimen.x13));
    }
}
