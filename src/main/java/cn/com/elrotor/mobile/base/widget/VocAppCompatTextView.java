/*
 * An AppCompatTextView with just the code and XML constructors; it adds no behaviour of its own.
 */
package cn.com.elrotor.mobile.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's plain text view for list rows.
 */
public class VocAppCompatTextView extends AppCompatTextView {
    public VocAppCompatTextView(Context context) {
        super(context);
    }

    public VocAppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
