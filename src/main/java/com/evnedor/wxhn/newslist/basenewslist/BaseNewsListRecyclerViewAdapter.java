/*
 * A RecyclerView adapter that turns a list of view models into rows by looking up each model's
 * exact class in a static table of view factories. getItemViewType returns that class's index in
 * the table. onCreateViewHolder turns the index back into a factory and builds the view with the
 * parent's context, and onBindViewHolder hands the model to the holder. setItems swaps in the
 * whole list and redraws every row; the list is also exposed as a public field.
 */
package com.evnedor.wxhn.newslist.basenewslist;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.common.commonview.editorview.EditorView2List;
import cn.com.elrotor.mobile.common.commonview.editorview.EditorViewModel;
import cn.com.elrotor.mobile.common.commonview.endview.EndView;
import cn.com.elrotor.mobile.common.commonview.endview.EndViewModel;
import cn.com.elrotor.mobile.common.router.newslist.NewsListAdapter;
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.XinHuNanHaoFocusViewModel;

import com.evnedor.wxhn.newslist.basenewslist.views.functionmenu.FunctionMenuView;
import com.evnedor.wxhn.newslist.basenewslist.views.functionmenu.FunctionMenuViewModel;
import com.evnedor.wxhn.newslist.basenewslist.views.gcdt.GcdtView;
import com.evnedor.wxhn.newslist.basenewslist.views.gcdt.GcdtViewModel;
import com.evnedor.wxhn.newslist.basenewslist.views.huati.HuatiView;
import com.evnedor.wxhn.newslist.basenewslist.views.huati.HuatiViewModel;
import com.evnedor.wxhn.newslist.basenewslist.views.listcard.ListCardView;
import com.evnedor.wxhn.newslist.basenewslist.views.listcard.ListcardViewModel;
import com.evnedor.wxhn.newslist.basenewslist.views.localleaderitemview.LocalLeaderItemView;
import com.evnedor.wxhn.newslist.basenewslist.views.localleaderitemview.LocalLeaderItemViewModel;
import com.evnedor.wxhn.newslist.basenewslist.views.multiplepictures.MultiplePicturesView;
import com.evnedor.wxhn.newslist.basenewslist.views.multiplepictures.MultiplePicturesViewModel;
import com.evnedor.wxhn.newslist.basenewslist.views.newsnormal.NewsNormalView;
import com.evnedor.wxhn.newslist.basenewslist.views.newsnormal.NewsNormalViewModel;
import com.evnedor.wxhn.newslist.basenewslist.views.nopicturenews.NoPictureView;
import com.evnedor.wxhn.newslist.basenewslist.views.nopicturenews.NoPictureViewModel;
import com.evnedor.wxhn.newslist.basenewslist.views.pictureview.PictureView;
import com.evnedor.wxhn.newslist.basenewslist.views.pictureview.PictureViewModel;
import com.evnedor.wxhn.newslist.basenewslist.views.rewen.ReWenView;
import com.evnedor.wxhn.newslist.basenewslist.views.rewen.ReWenViewModel;
import com.evnedor.wxhn.newslist.basenewslist.views.titlelableview.TitleLabelView;
import com.evnedor.wxhn.newslist.basenewslist.views.titlelableview.TitleLabelViewModel;
import com.evnedor.wxhn.newslist.basenewslist.views.toppic.TopPicView;
import com.evnedor.wxhn.newslist.basenewslist.views.toppic.TopPicViewModel;
import com.evnedor.wxhn.newslist.basenewslist.views.tuji.TujiView;
import com.evnedor.wxhn.newslist.basenewslist.views.tuji.TujiViewModel;
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoView;
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoViewBen;
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoViewModel;
import com.evnedor.wxhn.newslist.basenewslist.views.witnessview.WitnessView;
import com.evnedor.wxhn.newslist.basenewslist.views.witnessview.WitnessViewModel;
import com.evnedor.wxhn.newslist.basenewslist.views.xinhunanhao.recommend.XinHuNanHaoFocusView;
import com.evnedor.wxhn.newslist.basenewslist.views.zhuanti.shijianzhou.ZhuantiTimeLineView;
import com.evnedor.wxhn.newslist.basenewslist.views.zhuanti.shijianzhou.ZhuantiTimeLineViewModel;
import com.evnedor.wxhn.newslist.basenewslist.views.zhuanti.wenzhangdatu.ZhuantiArticalBigPicView;
import com.evnedor.wxhn.newslist.basenewslist.views.zhuanti.wenzhangdatu.ZhuantiArticalBigPicViewModel;
import com.evnedor.wxhn.newslist.basenewslist.views.zhuanti.wenzhangkapian.ZhuantiArticalCardView;
import com.evnedor.wxhn.newslist.basenewslist.views.zhuanti.wenzhangkapian.ZhuantiArticalCardViewModel;
import com.evnedor.wxhn.newslist.basenewslist.views.zhuanti.zhuantidatu.ZhuantiBigPicView;
import com.evnedor.wxhn.newslist.basenewslist.views.zhuanti.zhuantidatu.ZhuantiBigPicViewModel;

/**
 * The rows of a news list: each view model is shown by the item view made for its class (the
 * views the Compose cards host); a video of the short-video lists (benType 4 the feed, 3 an
 * account's page) by the cell that opens the swipe player. A view model of a kind no view shows
 * here gets an empty row.
 */
public class BaseNewsListRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> implements NewsListAdapter {
    /**
     * Insertion-ordered, so the key order, and with it each view-type number, is the same on every
     * run: EndViewModel is type 0, NewsNormalViewModel 1, VideoViewModel 2 and VideoViewBen 3.
     * Each value builds a fresh view for a context, and onCreateViewHolder sets the row's layout
     * params afterwards.
     */
    private static final Map<Class<?>, Function<Context, View>> VIEWS = new LinkedHashMap<>();

    static {
        VIEWS.put(EndViewModel.class, EndView::new);
        VIEWS.put(NewsNormalViewModel.class, context -> new NewsNormalView(context, false, null));
        VIEWS.put(VideoViewModel.class, context -> new VideoView(context, false));
        // Keyed by the view class VideoViewBen rather than a view model class. getItemViewType
        // picks this key for a VideoViewModel whose benType is 3 or 4.
        VIEWS.put(VideoViewBen.class, context -> new VideoViewBen(context, false));
        VIEWS.put(NoPictureViewModel.class, NoPictureView::new);
        VIEWS.put(PictureViewModel.class, PictureView::new);
        VIEWS.put(MultiplePicturesViewModel.class, context -> new MultiplePicturesView(context, false));
        VIEWS.put(TujiViewModel.class, context -> new TujiView(context, false));
        VIEWS.put(HuatiViewModel.class, context -> new HuatiView(context, false));
        VIEWS.put(WitnessViewModel.class, context -> new WitnessView(context, false));
        VIEWS.put(GcdtViewModel.class, context -> new GcdtView(context, false));
        VIEWS.put(ReWenViewModel.class, ReWenView::new);
        VIEWS.put(LocalLeaderItemViewModel.class, context -> new LocalLeaderItemView(context, false));
        VIEWS.put(TitleLabelViewModel.class, context -> new TitleLabelView(context, false));
        VIEWS.put(ListcardViewModel.class, ListCardView::new);
        VIEWS.put(EditorViewModel.class, context -> new EditorView2List(context, false));
        VIEWS.put(TopPicViewModel.class, context -> new TopPicView(context, false));
        VIEWS.put(ZhuantiTimeLineViewModel.class, context -> new ZhuantiTimeLineView(context, false));
        VIEWS.put(ZhuantiArticalBigPicViewModel.class, context -> new ZhuantiArticalBigPicView(context, false));
        VIEWS.put(ZhuantiArticalCardViewModel.class, context -> new ZhuantiArticalCardView(context, false));
        VIEWS.put(ZhuantiBigPicViewModel.class, context -> new ZhuantiBigPicView(context, false));
        VIEWS.put(FunctionMenuViewModel.class, FunctionMenuView::new);
        VIEWS.put(XinHuNanHaoFocusViewModel.class, XinHuNanHaoFocusView::new);
    }

    /**
     * A snapshot of VIEWS' keys in insertion order. A view type is an index into this list, so
     * getItemViewType and onCreateViewHolder both depend on it.
     */
    private final List<Class<?>> types = new ArrayList<>(VIEWS.keySet());
    public List<BaseViewModel> dataList;

    /**
     * Keeps the given list as it is instead of copying it.
     */
    public BaseNewsListRecyclerViewAdapter(List<BaseViewModel> items) {
        this.dataList = items;
    }

    @Override
    public void setItems(List<? extends BaseViewModel> items) {
        // Copies the items into a new list, so later changes to the caller's list do not reach the
        // adapter; a null argument becomes an empty list.
        dataList = items == null ? new ArrayList<>() : new ArrayList<>(items);
        // Rebinds every row at once, with no per-item diff.
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 to getItemCount() - 1, as
     * List.get does.
     */
    public BaseViewModel getViewModel(int position) {
        return dataList.get(position);
    }

    @Override
    public int getItemCount() {
        // A null dataList, whether it came from the constructor or the public field, counts as no
        // rows.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        BaseViewModel item = dataList.get(position);
        // Only a VideoViewModel carries a benType; every other item counts as 0.
        int benType = item instanceof VideoViewModel ? ((VideoViewModel) item).benType : 0;
        // Matching is by exact class, so a subclass of a registered view model is not found and
        // gets -1. For example, a VideoViewModel with benType 4 maps to VideoViewBen.class, index
        // 3. With benType 0 it maps to VideoViewModel.class, index 2, the ordinary VideoView.
        return types.indexOf(benType == 3 || benType == 4 ? VideoViewBen.class : item.getClass());
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // -1 from getItemViewType means there is no factory. Any non-negative type indexes types,
        // which holds exactly VIEWS' keys, so the lookup always finds a factory.
        if (viewType >= 0) {
            view = VIEWS.get(types.get(viewType)).apply(parent.getContext());
        } else {
            Log.w("NewsListAdapter", "no item view for this kind of item");
            // A bare View with nothing drawn fills the row, and the warning is logged each time
            // such a holder is created.
            view = new View(parent.getContext());
        }
        // Rows span the list's width and take the height their content needs, replacing any layout
        // params the factory set.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Passes the model at this position unchanged; BaseViewHolder.bind decides how it reaches
        // the view.
        holder.bind(dataList.get(position));
    }
}
