/*
 * Draws loading, empty and error tips over a list view. It moves the view into a FrameLayout that
 * takes its old place and stacks the tip views on top of it. The frame and each tip view are made
 * on first show and then reused. Showing loading hides the empty tip and the reverse. The error
 * tip is the empty tip with other text. Tapping the empty or error tip shows loading again and
 * calls the RefreshListener.
 */
package cn.com.elrotor.mobile.base.tips;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.R;

/**
 * Shows the loading, empty and error tips over a list: on first use the list is put in a frame of
 * the same size, and the tips are laid over it there. A tap on the empty or error tip asks the
 * owner to refresh.
 */
public class DefaultTipsHelper implements TipsHelper {

    public interface RefreshListener {
        void callRefresh();
    }

    /** Opens the sign-in screen for a page that needs a signed-in user. */
    public interface ToLoginListener {
        void toLogin();
    }

    private final Context context;
    private final View targetView;
    private final RefreshListener refreshListener;
    private FrameLayout frame;
    private View loadingView;
    private View emptyView;

    public DefaultTipsHelper(Context context, View targetView, RefreshListener refreshListener) {
        this.context = context;
        this.targetView = targetView;
        this.refreshListener = refreshListener;
    }

    @Override
    public void showLoading(boolean firstPage) {
        // Later pages load below rows already shown, so only the first page covers the list.
        if (!firstPage) {
            return;
        }
        hideEmpty();
        if (loadingView == null) {
            LinearLayout loading = new LinearLayout(context);
            loading.setOrientation(LinearLayout.VERTICAL);
            loading.setGravity(Gravity.CENTER);
            // Clickable so that taps on the loading cover don't reach the list beneath it.
            loading.setClickable(true);
            loading.addView(new ProgressBar(context));
            TextView text = new TextView(context);
            text.setText(R.string.default_tips_loading);
            loading.addView(text);
            loadingView = loading;
            frame().addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmpty() {
        hideLoading();
        if (emptyView == null) {
            TextView empty = new TextView(context);
            empty.setGravity(Gravity.CENTER);
            empty.setOnClickListener(v -> {
                // The tip is hidden and loading shown before the refresh call, so a listener that
                // reports an empty or error result at once ends with that tip on screen.
                hideEmpty();
                showLoading(true);
                refreshListener.callRefresh();
            });
            emptyView = empty;
            frame().addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        ((TextView) emptyView).setText(R.string.default_tips_empty);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        // Reuses the empty tip view and its refresh tap, then replaces its text, so hideEmpty also
        // hides the error.
        showEmpty();
        ((TextView) emptyView).setText(R.string.default_tips_error);
    }

    @Override
    public void hideEmpty() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    private FrameLayout frame() {
        if (frame == null) {
            // The first call needs targetView to have a ViewGroup parent for the cast and index
            // lookup.
            ViewGroup parent = (ViewGroup) targetView.getParent();
            int index = parent.indexOfChild(targetView);
            ViewGroup.LayoutParams params = targetView.getLayoutParams();
            // A view has only one parent, so it is removed before the frame takes it; the frame
            // reuses its index and layout params, so siblings keep their order.
            parent.removeViewAt(index);
            frame = new FrameLayout(context);
            frame.addView(targetView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(frame, index, params);
        }
        return frame;
    }
}
