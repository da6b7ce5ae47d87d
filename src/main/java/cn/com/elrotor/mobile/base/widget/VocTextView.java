package cn.com.elrotor.mobile.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;

/**
 * The app's text view.
 */
public class VocTextView extends AppCompatTextView {
    public VocTextView(Context context) {
        super(context);
    }

    public VocTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The colour of a title already read. */
    private static final int READ_COLOR = Color.parseColor("#FF999999");

    private String newsId;
    private String newsListString;

    /**
     * Ties the title to its article: a read one shows greyed, and mockPerformClick records the
     * reading.
     */
    public void setReadHistoryBindingNewsId(String newsId, String newsListString, boolean isHistory) {
        this.newsId = newsId;
        this.newsListString = newsListString;
        if (isHistory) {
            setTextColor(READ_COLOR);
        }
    }

    /** The article was opened: the title greys and the reading history keeps it. */
    public void mockPerformClick() {
        if (TextUtils.isEmpty(newsId)) {
            return;
        }
        setTextColor(READ_COLOR);
        IHistoryService historyService = VocServiceLoader.load(IHistoryService.class);
        if (historyService != null) {
            historyService.takeHistoryAction(newsId, newsListString);
        }
    }
}
