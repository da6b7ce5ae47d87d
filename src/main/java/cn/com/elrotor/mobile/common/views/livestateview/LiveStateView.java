package cn.com.elrotor.mobile.common.views.livestateview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The small mark that tells a live item's state.
 */
public class LiveStateView extends AppCompatTextView {
    public LiveStateView(Context context) {
        super(context);
    }

    public LiveStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
