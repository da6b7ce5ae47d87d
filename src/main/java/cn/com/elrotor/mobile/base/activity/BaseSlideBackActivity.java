package cn.com.elrotor.mobile.base.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.R;

/**
 * Base of the app's secondary screens: a swipe to the right that starts at the screen's left
 * edge and goes past a third of its width closes the screen, as the back key does.
 */
public class BaseSlideBackActivity extends AppCompatActivity {
    protected Context mContext;

    private float downX = -1;
    private AlertDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int width = getWindow().getDecorView().getWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // only a touch starting at the left edge can slide the screen away
                downX = event.getX() <= ViewConfiguration.get(this).getScaledEdgeSlop() * 2 ? event.getX() : -1;
                break;
            case MotionEvent.ACTION_UP:
                if (downX >= 0 && width > 0 && event.getX() - downX > width / 3f) {
                    downX = -1;
                    onBackPressed();
                    return true;
                }
                downX = -1;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /** The layout's title bar (common_title, common_left): its title and what its back button does. */
    public void initCommonTitleBar(String title, View.OnClickListener listener) {
        TextView titleView = findViewById(R.id.common_title);
        if (titleView != null) {
            titleView.setText(title);
        }
        View left = findViewById(R.id.common_left);
        if (left != null) {
            left.setOnClickListener(listener);
        }
    }

    /** A waiting dialog with the message, until dismissCustomDialog. */
    public void showCustomDialog(@StringRes int message) {
        dismissCustomDialog();
        customDialog = new AlertDialog.Builder(this).setMessage(message).setCancelable(false).show();
    }

    public void dismissCustomDialog() {
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog = null;
        }
    }

    /** This screen's @Subscribe methods get the RxBus events until unBindRxBus. */
    public void bindRxBus() {
        RxBus.getInstance().register(this);
    }

    public void unBindRxBus() {
        RxBus.getInstance().unregister(this);
    }
}
