package cn.com.elrotor.mobile.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's secondary screens: a swipe to the right that starts at the screen's left
 * edge and goes past a third of its width closes the screen, as the back key does.
 */
public class BaseSlideBackActivity extends AppCompatActivity {
    protected Context mContext;

    private float downX = -1;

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
}
