/*
 * Supplies ViewPager pages from a list of selection items. instantiateItem inflates one page per
 * item, fills in the title, image and video icon, adds the page to the container and returns its
 * root view as the page key. isViewFromObject matches pages by that key and destroyItem removes
 * them. A tap goes to onItemClick, which picks playback, a collection or a routed screen for the
 * item.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.jingxuan;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import cn.com.elrotor.mobile.base.customview.NewsType;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.utils.CommonTools;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoColletionUtil;
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoViewModel;
import com.evnedor.wxhn.newslist.databinding.ItemJxPagerViewBinding;
import com.evnedor.wxhn.newslist.utils.NewsListConverterUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class JXPagerAdapter extends PagerAdapter {
    private Context context;

    /**
     * This is the caller's own list, not a copy, so setData changes what the caller holds as well.
     */
    private List<JingXuanViewModel.JingXuanItemViewModel> items;
    private LayoutInflater inflater;

    public JXPagerAdapter(Context context, List<JingXuanViewModel.JingXuanItemViewModel> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the root view returned by instantiateItem, so the cast holds and that page
        // leaves the container.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemPosition(@NotNull Object object) {
        // Reporting every page as gone makes the pager destroy and rebuild all pages on
        // notifyDataSetChanged, so no page keeps data from an older list.
        return POSITION_NONE;
    }

    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup container, int position) {
        // attachToRoot is false so the view is not attached twice; the addView below attaches it,
        // and destroyItem removes it.
        final ItemJxPagerViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_jx_pager_view, container, false);
        JingXuanViewModel.JingXuanItemViewModel item = items.get(position);
        binding.title.setText(item.getTitle());
        // The default picture shows while loading and on failure; centerCrop fills the image view.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.default_pic).error(R.drawable.default_pic).centerCrop();
        Glide.with(context).load(item.getPic()).apply(options).into(binding.image);
        // The lambda keeps only the position; the item is read from the list again when tapped.
        binding.getRoot().setOnClickListener(v -> JXPagerAdapter.this.onItemClick(position, binding, v));
        binding.title.setReadHistoryBindingNewsId(item.getNewsId(), item.getNewsListString(), item.isHistory());
        // Video rows and vertical videos get the video icon; every other item has it hidden.
        if (items.get(position).getTypeCode() == NewsListConverterUtil.TYPE_VIDEO || items.get(position).getTypeCode() == NewsListConverterUtil.TYPE_VIDEO_2 || items.get(position).getNewsType() == NewsType.VERTICAL_VIDEO) {
            binding.videoIcon.setVisibility(View.VISIBLE);
        } else {
            binding.videoIcon.setVisibility(View.GONE);
        }
        container.addView(binding.getRoot());
        // The root is both the page view and the key the pager later passes to isViewFromObject
        // and destroyItem.
        return binding.getRoot();
    }

    /**
     * 判断view是不是由instantiateItem得到的对象
     */
    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view.equals(o);
    }

    /**
     * The checks run in order: a VideoViewModel original is played; otherwise a non-empty
     * collection_id opens that collection; otherwise the router is launched. So an item that is a
     * video and also has a collection_id is played.
     */
    private void onItemClick(int position, ItemJxPagerViewBinding binding, View v) {
        if (items.get(position).getOriginalModel() instanceof VideoViewModel) {
            VideoColletionUtil.playVideo((VideoViewModel) items.get(position).getOriginalModel());
        } else if (!TextUtils.isEmpty(items.get(position).collection_id)) {
            VideoColletionUtil.openCollection(items.get(position).collection_id, items.get(position).collection_title, items.get(position).collection_url);
        } else {
            IntentUtil.launch(context, items.get(position).getRouter());
        }
        // These two calls run after whichever branch above was taken.
        CommonTools.onViewClicked(binding.getRoot());
        binding.title.mockPerformClick();
    }

    /**
     * Replaces the shared list's contents in place; the pager only rebuilds its pages when
     * notifyDataSetChanged is called.
     */
    public void setData(List<JingXuanViewModel.JingXuanItemViewModel> data) {
        items.clear();
        items.addAll(data);
    }
}
