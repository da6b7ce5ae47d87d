/*
 * Turns news items into EditorSubView rows grouped by publish day. getItemViewType folds a header
 * flag and a footer flag into the view type, onCreateViewHolder turns those bits into header and
 * footer visibility once per view, and onBindViewHolder only binds the item data. Because
 * visibility is fixed when the view is created, RecyclerView reuses a row only at positions with
 * the same flag combination.
 */
package com.evnedor.wxhn.newslist.maineditorrecommend;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.common.utils.DateUtil;

import com.evnedor.wxhn.newslist.basenewslist.BaseNewsListRecyclerViewAdapter;
import com.evnedor.wxhn.newslist.basenewslist.views.editor.EditorSubView;
import com.evnedor.wxhn.newslist.databinding.ItemSubEditorBinding;

import java.util.List;

public class EditorRecyclerViewAdapter extends BaseNewsListRecyclerViewAdapter {
    /**
     * 显示日期区间标题
     */
    private static final int FLAG_DATE_HEADER = 1;
    /**
     * 显示日期区间页脚
     */
    private static final int FLAG_DATE_FOOTER = 2;

    public EditorRecyclerViewAdapter(List<BaseViewModel> items) {
        super(items);
    }

    /**
     * Example with days A, A, B: position 0 gives 1 (header, since the next row is also A),
     * position 1 gives 2 (footer, since the next row is B), and position 2 gives 1 (header, and no
     * footer because it is the last row). Values range from 0 to 3.
     */
    @Override
    public int getItemViewType(int position) {
        // Position 0 always gets the header flag. Later rows get a header when their day differs
        // from the previous row; any row but the last gets a footer when its day differs from the next.
        int type = 0;
        if (position == 0) {
            type = FLAG_DATE_HEADER;
            // With a single item only the header flag is set, since there is no next row to differ
            // from.
            if (dataList.size() > 1 && !DateUtil.isSameDay(dataList.get(1).getRouter().publishTime * 1000L, dataList.get(0).getRouter().publishTime * 1000L)) {
                type |= FLAG_DATE_FOOTER;
            }
        } else {
            BaseViewModel previousItem = dataList.get(position - 1);//上一个导语
            BaseViewModel thisItem = dataList.get(position);//当前的导语
            // publishTime is multiplied by 1000L in long arithmetic before DateUtil.isSameDay
            // compares the values.
            Long prePublishTime = previousItem.getRouter().publishTime * 1000L;
            Long thisPublishTime = thisItem.getRouter().publishTime * 1000L;
            if (!DateUtil.isSameDay(prePublishTime, thisPublishTime)) {
                type |= FLAG_DATE_HEADER;
            }
            if (position < dataList.size() - 1) {//不是最后一条
                BaseViewModel nextItem = dataList.get(position + 1);//下一条的导语
                Long nextPublishTime = nextItem.getRouter().publishTime * 1000L;
                if (!DateUtil.isSameDay(nextPublishTime, thisPublishTime)) {
                    type |= FLAG_DATE_FOOTER;
                }
            }
        }
        return type;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        EditorSubView view = new EditorSubView(parent.getContext());
        ItemSubEditorBinding binding = (ItemSubEditorBinding) view.dataBinding;
        // Uses bit tests rather than equality, so type 3 shows both header and footer.
        binding.dateHeader.setVisibility((viewType & FLAG_DATE_HEADER) != 0 ? View.VISIBLE : View.GONE);
        binding.dateFooter.setVisibility((viewType & FLAG_DATE_FOOTER) != 0 ? View.VISIBLE : View.GONE);
        view.setLayoutParams(layoutParams);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Skips binding when the position is past the end of the list.
        if (dataList != null && position < dataList.size()) {
            holder.bind(dataList.get(position));
        }
    }
}
