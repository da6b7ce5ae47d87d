/*
 * Maps each news-list layout id to its binding, building a fresh one from the component and view
 * on every call. getDataBinder tests the id against each known layout in turn and returns null for
 * an unknown id. Only activity_read_history also needs the view's tag to match, and getLayoutId
 * maps that tag back to the layout. convertBrIdToString turns the two BR ids into their names.
 */
package com.evnedor.wxhn.newslist;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.newslist.databinding.ActivityReadHistoryBindingImpl;
import com.evnedor.wxhn.newslist.databinding.BenVideoDetailViewV2BindingImpl;
import com.evnedor.wxhn.newslist.databinding.CardlistRecyclerviewitemBindingImpl;
import com.evnedor.wxhn.newslist.databinding.FragmentBaseMvvmNewsListBinding;
import com.evnedor.wxhn.newslist.databinding.FragmentNewsCategoryBinding;
import com.evnedor.wxhn.newslist.databinding.Hot24NewsItemBinding;
import com.evnedor.wxhn.newslist.databinding.ItemSubEditorBinding;
import com.evnedor.wxhn.newslist.databinding.ItemJingxuanSmallViewItemViewBinding;
import com.evnedor.wxhn.newslist.databinding.ItemJingxuanVerticalViewItemViewBinding;
import com.evnedor.wxhn.newslist.databinding.ItemJxPagerViewBinding;
import com.evnedor.wxhn.newslist.databinding.NewsListBannerItemViewBinding;
import com.evnedor.wxhn.newslist.databinding.NewsListItemCommonBottomViewBinding;
import com.evnedor.wxhn.newslist.databinding.NewsListItemGcdtBinding;
import com.evnedor.wxhn.newslist.databinding.NewsListItemListcardBinding;
import com.evnedor.wxhn.newslist.databinding.NewsListItemLocalLeaderBinding;
import com.evnedor.wxhn.newslist.databinding.NewsListItemMultiplePicturesBinding;
import com.evnedor.wxhn.newslist.databinding.NewsListItemNewsNormalBinding;
import com.evnedor.wxhn.newslist.databinding.NewsListItemNoPictureBinding;
import com.evnedor.wxhn.newslist.databinding.NewsListItemPictureBinding;
import com.evnedor.wxhn.newslist.databinding.NewsListItemRewenBinding;
import com.evnedor.wxhn.newslist.databinding.NewsListItemTitleLabelBinding;
import com.evnedor.wxhn.newslist.databinding.NewsListItemTopHeadViewBinding;
import com.evnedor.wxhn.newslist.databinding.NewsListItemTopicSquareBinding;
import com.evnedor.wxhn.newslist.databinding.NewsListItemTujiBinding;
import com.evnedor.wxhn.newslist.databinding.NewsListItemVideoBinding;
import com.evnedor.wxhn.newslist.databinding.NewsListItemWitnessBindingImpl;
import com.evnedor.wxhn.newslist.databinding.NewsListItemZhuantiArticalBigPicBinding;
import com.evnedor.wxhn.newslist.databinding.NewsListItemZhuantiArticalCardBinding;
import com.evnedor.wxhn.newslist.databinding.NewsListItemZhuantiBigPicBinding;
import com.evnedor.wxhn.newslist.databinding.NewsListItemZhuantiTimeLineBinding;
import com.evnedor.wxhn.newslist.databinding.VocVideoViewBindingImpl;

/**
 * Maps the news-list module's layouts to their bindings (the data binding compiler would write
 * this class).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Callers pass the resource id the view was inflated from. The first matching branch wins, and
     * each of the 31 layouts appears in exactly one branch.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // This layout is accepted only when the root carries the tag
        // "layout/activity_read_history_0". With any other tag, or none, the id falls through
        // every later branch and null is returned.
        if (layoutId == R.layout.activity_read_history && "layout/activity_read_history_0".equals(view.getTag())) {
            // The tag check mirrors getLayoutId, which turns the same tag back into this layout
            // id.
            return new ActivityReadHistoryBindingImpl(component, view);
        }
        // From here on, branches test the layout id alone, so any view inflated from these layouts
        // gets its binding whatever its tag.
        if (layoutId == R.layout.fragment_news_category) {
            return new FragmentNewsCategoryBinding(component, view);
        }
        if (layoutId == R.layout.fragment_base_mvvm_news_list) {
            return new FragmentBaseMvvmNewsListBinding(component, view);
        }
        // Order among these branches changes nothing, since each tests a distinct resource id.
        if (layoutId == R.layout.item_sub_editor) {
            return new ItemSubEditorBinding(component, view);
        }
        if (layoutId == R.layout.hot24_news_item) {
            return new Hot24NewsItemBinding(component, view);
        }
        if (layoutId == R.layout.item_jingxuan_small_view_item_view) {
            return new ItemJingxuanSmallViewItemViewBinding(component, view);
        }
        if (layoutId == R.layout.item_jingxuan_vertical_view_item_view) {
            return new ItemJingxuanVerticalViewItemViewBinding(component, view);
        }
        if (layoutId == R.layout.item_jx_pager_view) {
            return new ItemJxPagerViewBinding(component, view);
        }
        if (layoutId == R.layout.news_list_banner_item_view) {
            return new NewsListBannerItemViewBinding(component, view);
        }
        if (layoutId == R.layout.news_list_item_common_bottom_view) {
            return new NewsListItemCommonBottomViewBinding(component, view);
        }
        if (layoutId == R.layout.news_list_item_gcdt) {
            return new NewsListItemGcdtBinding(component, view);
        }
        if (layoutId == R.layout.news_list_item_listcard) {
            return new NewsListItemListcardBinding(component, view);
        }
        if (layoutId == R.layout.news_list_item_local_leader) {
            return new NewsListItemLocalLeaderBinding(component, view);
        }
        if (layoutId == R.layout.news_list_item_multiple_pictures) {
            return new NewsListItemMultiplePicturesBinding(component, view);
        }
        if (layoutId == R.layout.news_list_item_news_normal) {
            return new NewsListItemNewsNormalBinding(component, view);
        }
        if (layoutId == R.layout.news_list_item_no_picture) {
            return new NewsListItemNoPictureBinding(component, view);
        }
        if (layoutId == R.layout.news_list_item_picture) {
            return new NewsListItemPictureBinding(component, view);
        }
        if (layoutId == R.layout.news_list_item_rewen) {
            return new NewsListItemRewenBinding(component, view);
        }
        if (layoutId == R.layout.news_list_item_title_label) {
            return new NewsListItemTitleLabelBinding(component, view);
        }
        if (layoutId == R.layout.news_list_item_top_head_view) {
            return new NewsListItemTopHeadViewBinding(component, view);
        }
        if (layoutId == R.layout.news_list_item_topic_square) {
            return new NewsListItemTopicSquareBinding(component, view);
        }
        if (layoutId == R.layout.news_list_item_tuji) {
            return new NewsListItemTujiBinding(component, view);
        }
        if (layoutId == R.layout.news_list_item_video) {
            return new NewsListItemVideoBinding(component, view);
        }
        if (layoutId == R.layout.news_list_item_zhuanti_artical_big_pic) {
            return new NewsListItemZhuantiArticalBigPicBinding(component, view);
        }
        if (layoutId == R.layout.news_list_item_zhuanti_artical_card) {
            return new NewsListItemZhuantiArticalCardBinding(component, view);
        }
        if (layoutId == R.layout.news_list_item_zhuanti_big_pic) {
            return new NewsListItemZhuantiBigPicBinding(component, view);
        }
        if (layoutId == R.layout.news_list_item_zhuanti_time_line) {
            return new NewsListItemZhuantiTimeLineBinding(component, view);
        }
        // The remaining four use classes with an Impl suffix but are still chosen by layout id
        // alone, unlike activity_read_history.
        if (layoutId == R.layout.news_list_item_witness) {
            return new NewsListItemWitnessBindingImpl(component, view);
        }
        if (layoutId == R.layout.ben_video_detail_view_v2) {
            return new BenVideoDetailViewV2BindingImpl(component, view);
        }
        if (layoutId == R.layout.cardlist_recyclerviewitem) {
            return new CardlistRecyclerviewitemBindingImpl(component, view);
        }
        // voc_video_view is the last id checked; a new layout needs its own branch before the
        // final return null, plus its binding import.
        if (layoutId == R.layout.voc_video_view) {
            return new VocVideoViewBindingImpl(component, view);
        }
        // Returned for any layout outside this list, and for activity_read_history without its
        // tag, so a caller holding several mappers can try the next.
        return null;
    }

    /**
     * Takes the views of a multi-root layout; null is returned for every id here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // none of the module's layouts has a merge root
        return null;
    }

    /**
     * Reverses the tag check in getDataBinder: only "layout/activity_read_history_0" yields a
     * layout id, and 0 means unknown, including for a null tag.
     */
    @Override
    public int getLayoutId(String tag) {
        return "layout/activity_read_history_0".equals(tag) ? R.layout.activity_read_history : 0;
    }

    /**
     * Example: BR.viewModel (1) gives "viewModel", BR._all (0) gives "_all", and 2 or any other id
     * gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // viewModel is checked before _all; the two ids differ, so the order changes nothing.
        return localId == BR.viewModel ? "viewModel" : localId == BR._all ? "_all" : null;
    }
}
