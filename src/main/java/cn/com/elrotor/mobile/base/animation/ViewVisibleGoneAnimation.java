package cn.com.elrotor.mobile.base.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows or hides a view by growing or shrinking its height.
 */
public class ViewVisibleGoneAnimation {
    private static final long DURATION = 200;

    /** Makes the view visible, growing its height from 0 to {@code height} pixels. */
    public static void visible(View view, int height) {
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(0, height).setDuration(DURATION);
        animator.addUpdateListener(a -> setHeight(view, (int) a.getAnimatedValue()));
        animator.start();
    }

    /** Shrinks the view's height to 0, then hides it. */
    public static void gone(View view) {
        ValueAnimator animator = ValueAnimator.ofInt(view.getHeight(), 0).setDuration(DURATION);
        animator.addUpdateListener(a -> setHeight(view, (int) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    private static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }
}
