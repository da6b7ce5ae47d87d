/*
 * A centred grey text row shown after a list's last page. Its look is fixed in the constructor,
 * and setData ignores its model, always setting the same text.
 */
package cn.com.elrotor.mobile.common.commonview.endview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import cn.com.elrotor.mobile.base.customview.IView;

/**
 * The row after a list's last page.
 */
public class EndView extends AppCompatTextView implements IView<EndViewModel> {

    public EndView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, 30, 0, 30);
        setTextColor(Color.parseColor("#FF999999"));
        setTextSize(13);
    }

    @Override
    public void setData(EndViewModel data) {
        setText("没有更多了");
    }
}
