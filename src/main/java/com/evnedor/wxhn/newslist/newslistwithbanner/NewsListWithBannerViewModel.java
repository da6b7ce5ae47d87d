/*
 * Loads a news list together with an optional banner and builds the rows the list fragments show.
 * createModel picks the main list model from the list type, and when a banner id is given it also
 * creates a banner model whose results go to the private modelListener rather than to this object.
 * Banner rows are kept in items and handed to addOtherModelsDataToTop together with the header
 * view models. Main list pages arrive in onLoadFinish, which appends an end marker once paging
 * runs out. onRefresh reloads only the banner model chosen by BaseApplication.sIsXinhunan.
 */
package com.evnedor.wxhn.newslist.newslistwithbanner;

import android.text.TextUtils;

import androidx.lifecycle.SavedStateHandle;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.beans.BaseBean;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult;
import cn.com.elrotor.mobile.common.commonview.endview.EndViewModel;
import cn.com.elrotor.mobile.common.router.newslist.NewsListStringType;

import com.evnedor.wxhn.newslist.basenewslist.BaseNewsListViewModel;
import com.evnedor.wxhn.newslist.basenewslist.HeadViewAndFuncMenuViewAndCityViewUtil;
import com.evnedor.wxhn.newslist.basenewslist.models.BenVideoLiveHomeModelV2;
import com.evnedor.wxhn.newslist.basenewslist.models.EditorListModel;
import com.evnedor.wxhn.newslist.basenewslist.models.FastZhuantiForXhnRmt;
import com.evnedor.wxhn.newslist.basenewslist.models.HuatiModel;
import com.evnedor.wxhn.newslist.basenewslist.models.JuheModel;
import com.evnedor.wxhn.newslist.basenewslist.models.LeaderRelatedNewsAndZhuantiTagNewsListModel;
import com.evnedor.wxhn.newslist.basenewslist.models.LeaderRelatedNewsAndZhuantiTagNewsListModelForXhnRmt;
import com.evnedor.wxhn.newslist.basenewslist.models.MyFavoriteNewsListForXhnRmt;
import com.evnedor.wxhn.newslist.basenewslist.models.NewsListWithBannerModelForXhnRmt;
import com.evnedor.wxhn.newslist.basenewslist.models.ReadHistoryForXhnRmt;
import com.evnedor.wxhn.newslist.basenewslist.models.XiangxiangLeaderNewsModel;
import com.evnedor.wxhn.newslist.basenewslist.views.banner.models.BannerModel;
import com.evnedor.wxhn.newslist.basenewslist.views.banner.models.BannerModelForXhnRmt;
import com.evnedor.wxhn.newslist.hot24newslist.apimodel.Hot24NewsModel;
import com.evnedor.wxhn.newslist.hot24newslist.apimodel.PushModel;
import com.evnedor.wxhn.newslist.toutiaonewslist.TouTiaoModelForXhnRmt;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 带 banner 的新闻列表
 */
public class NewsListWithBannerViewModel extends BaseNewsListViewModel {

    /**
     * Fixed id passed to PushModel when the list type is YAO_WEN_TUI_SONG.
     */
    public static final String DEFAULT_ID = "-1000";

    /**
     * 上方banner Model
     */
    private BannerModel bannerModel;
    /**
     * 上方banner Model
     */
    private BannerModelForXhnRmt bannerModelForXhnRmt;
    /**
     * banner 数据
     */
    ArrayList<BaseViewModel> items = new ArrayList<>();
    /**
     * 模型返回时监听
     */
    IBaseModelListener modelListener = new IBaseModelListener<List<BaseViewModel>>() {

        // Receives banner results only. A non-empty result replaces the stored banner rows; a null
        // or empty one calls clearOtherModelsData and empties items.
        @Override
        public void onLoadFinish(@Nullable MvvmBaseModel<?, ?> mvvmBaseModel, List<BaseViewModel> baseViewModels, PagingResult... pagingResult) {
            if (baseViewModels != null && baseViewModels.size() > 0) {
                // Cleared before adding so repeated banner loads replace rows rather than
                // accumulate them.
                items.clear();
                items.addAll(baseViewModels);
                addOtherModelsDataAfterWholeListCleared();
            } else {
                clearOtherModelsData();
                items.clear();
            }
        }

        @Override
        public void onLoadFail(MvvmBaseModel model, BaseBean baseBean, PagingResult... pagingResult) {
            // A null bean or a null message is reported as an empty string.
            handleApiError(baseBean == null || baseBean.message == null ? "" : baseBean.message);
        }
    };

    public NewsListWithBannerViewModel(SavedStateHandle handle) {
        super(handle);
    }

    /**
     * Copies the banner rows first and the head view models after them into a fresh list, so the
     * order handed to addOtherModelsDataToTop is banner rows, then head views. items itself is
     * left unchanged.
     */
    @Override
    protected void addOtherModelsDataAfterWholeListCleared() {
        ArrayList<BaseViewModel> baseViewModels = new ArrayList<>();
        baseViewModels.addAll(items);
        baseViewModels.addAll(HeadViewAndFuncMenuViewAndCityViewUtil.getHeadViewModels(newsListParams));
        addOtherModelsDataToTop(baseViewModels);
    }

    /**
     * Creating the banner model is a side effect that happens only when bannerId is non-empty, and
     * only one of the two banner fields is set, chosen by sIsXinhunan. The main model is chosen by
     * comparing listType, ignoring case, against each NewsListStringType value in order. The first
     * match wins, and any other value, including null, falls to the last branch.
     */
    @Override
    public MvvmBaseModel createModel() {
        if (BaseApplication.sIsXinhunan) {
            if (!TextUtils.isEmpty(newsListParams.bannerId)) {//如果有banner，请求banner
                bannerModelForXhnRmt = new BannerModelForXhnRmt(modelListener, newsListParams.bannerId, newsListParams.bannerType);
            }
        } else {
            if (!TextUtils.isEmpty(newsListParams.bannerId)) {//如果有banner，请求banner
                bannerModel = new BannerModel(modelListener, newsListParams.bannerId, newsListParams.siteId, newsListParams.bannerType);
            }
        }
        if (NewsListStringType.PAGE.getValue().equalsIgnoreCase(newsListParams.listType)) {
            return new TouTiaoModelForXhnRmt(this, newsListParams.classId);
        } else if (NewsListStringType.GROUP.getValue().equalsIgnoreCase(newsListParams.listType)) {
            return new JuheModel(this, newsListParams.classId);
        } else if (NewsListStringType.FAST_ZHUANTI.getValue().equalsIgnoreCase(newsListParams.listType)) {
            return new FastZhuantiForXhnRmt(this, newsListParams.classId);
        } else if (NewsListStringType.MY_FAVORITE.getValue().equalsIgnoreCase(newsListParams.listType)) {
            return new MyFavoriteNewsListForXhnRmt(this);
        } else if (NewsListStringType.READ_HISTORY.getValue().equalsIgnoreCase(newsListParams.listType)) {
            return new ReadHistoryForXhnRmt(this);
        } else if (NewsListStringType.MAIN_EDITOR_RECOMMEND.getValue().equalsIgnoreCase(newsListParams.listType)) {
            return new EditorListModel(this);
        } else if (NewsListStringType.HOT_24_HOURS_NEWS.getValue().equalsIgnoreCase(newsListParams.listType)) {
            return new Hot24NewsModel(this, newsListParams.hot24Id);
        } else if (NewsListStringType.YAO_WEN_TUI_SONG.getValue().equalsIgnoreCase(newsListParams.listType)) {
            return new PushModel(this, DEFAULT_ID);
        } else if (NewsListStringType.LEADER_RELATED_NEWS_AND_ZHUANGTI_TAG_NEWS_LIST.getValue().equalsIgnoreCase(newsListParams.listType)) {
            // This list type and the default branch each choose between two model classes by
            // sIsXinhunan; the models for the unset flag also take the site id.
            if (BaseApplication.sIsXinhunan) {
                return new LeaderRelatedNewsAndZhuantiTagNewsListModelForXhnRmt(this, newsListParams.classId);
            } else {
                return new LeaderRelatedNewsAndZhuantiTagNewsListModel(this, newsListParams.classId, newsListParams.siteId);
            }
        } else if (NewsListStringType.HUATI.getValue().equalsIgnoreCase(newsListParams.listType)) {
            return new HuatiModel(this, newsListParams.classId);
        } else if (NewsListStringType.XIANGXIANG_LEADER_NEWS.getValue().equalsIgnoreCase(newsListParams.listType)) {
            return new XiangxiangLeaderNewsModel(this, newsListParams.classId);
        } else if (NewsListStringType.BEN_VIDEO_LIVE_HOME_MODEL_V2.getValue().equalsIgnoreCase(newsListParams.listType)) {
            return new BenVideoLiveHomeModelV2(this, newsListParams.classId);
        } else {
            if (BaseApplication.sIsXinhunan) {
                return new NewsListWithBannerModelForXhnRmt(this, newsListParams.classId, newsListParams.listUrl);
            } else {
                return new NewsListWithBannerModel(this, newsListParams.listUrl, newsListParams.classId, newsListParams.siteId);
            }
        }
    }

    /**
     * Refreshes only the banner model for the current flag. If no banner id was given, both fields
     * are null and nothing happens here.
     */
    @Override
    public void onRefresh() {
        if (BaseApplication.sIsXinhunan) {
            if (bannerModelForXhnRmt != null) {
                bannerModelForXhnRmt.refresh();
            }
        } else {
            if (bannerModel != null) {
                bannerModel.refresh();
            }
        }
    }

    @Override
    public void onLoadFinish(MvvmBaseModel mvvmBaseModel, List list, PagingResult... pagingResult) {
        // Runs after the base handling so the end-marker check sees the list as the base class
        // left it.
        super.onLoadFinish(mvvmBaseModel, list, pagingResult);
        if (mvvmBaseModel.isPaging()) {
            // Only pagingResult[0] is read. The marker is added when a page after the first comes
            // back empty, for example an empty second page, and never for an empty first page.
            if (pagingResult[0].isEmpty && !pagingResult[0].isFirstPage) {
                // Skips an empty list and a list that already ends in EndViewModel, so repeated
                // empty pages add only one marker.
                if (!dataList.getValue().isEmpty() && !(dataList.getValue().get(dataList.getValue().size() - 1) instanceof EndViewModel)) {
                    dataList.getValue().add(new EndViewModel());
                    // Calling setValue with the same list object is what notifies observers after
                    // the in-place add.
                    dataList.setValue(dataList.getValue());
                }
            }
        }
    }
}
