/*
 * Shows short toasts through the application context, cancelling the previous one first so that a
 * new message replaces it at once.
 */
package cn.com.elrotor.mobile.base.widget;

import android.content.Context;
import android.widget.Toast;

import cn.com.elrotor.composebase.ComposeBaseApplication;

/**
 * Short toasts that replace the one still on screen.
 */
public class MyToast {
    private static Toast toast;

    public static void show(String text) {
        show(ComposeBaseApplication.Companion.getSApplication(), text);
    }

    public static void show(Context context, String text) {
        if (context == null) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        // The application context keeps the static toast from holding an activity.
        toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }

}
