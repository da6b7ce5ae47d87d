// Stand-in for LikeButton of the Like Button library (com.like, JitPack only): the view the
// layouts place, liked or not as the page sets it (a solid red square when liked, a pale one else).
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LikeButton extends FrameLayout {
    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLiked(false);
    }

    public void setLiked(Boolean liked) {
        setSelected(liked);
        setBackgroundColor(liked ? 0xFFE53935 : 0x66FFFFFF);
    }
}
