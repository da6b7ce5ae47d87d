package cn.com.elrotor.mobile.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * What a banner video shows over its player before it plays.
 */
public class BannerPrepareView extends FrameLayout {
    public BannerPrepareView(Context context) {
        super(context);
    }

    public BannerPrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
