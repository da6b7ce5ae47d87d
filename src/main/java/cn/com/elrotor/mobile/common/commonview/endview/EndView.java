package cn.com.elrotor.mobile.common.commonview.endview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.common.R;

/**
 * The "no more" row at the end of a list.
 */
public class EndView extends AppCompatTextView implements IView<EndViewModel> {
    public EndView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        setTextColor(Color.GRAY);
        setText(R.string.end_view_text);
    }

    @Override
    public void setData(EndViewModel data) {
    }
}
