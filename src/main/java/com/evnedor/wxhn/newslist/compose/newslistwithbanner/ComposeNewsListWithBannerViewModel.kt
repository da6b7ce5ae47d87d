/*
 * Builds the list's models from the saved params. createModel sets up an optional banner model
 * that reports to bannerListener, then returns the list model from createListModel, which
 * subclasses override. Banner cards are kept in bannerItems and put back on top whenever the whole
 * list has been cleared. onRefresh refreshes whichever banner model exists. onLoadFinish adds a
 * single end row once the main paging model returns an empty page after the first.
 */
package com.evnedor.wxhn.newslist.compose.newslistwithbanner

import android.text.TextUtils
import androidx.lifecycle.SavedStateHandle
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult
import cn.com.elrotor.mobile.common.commonview.endview.EndViewModel
import cn.com.elrotor.mobile.common.router.newslist.NewsListStringType
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.XinHuNanHaoFocusPageModel
import com.evnedor.wxhn.newslist.basenewslist.models.BenVideoLiveHomeModelV2
import com.evnedor.wxhn.newslist.basenewslist.models.EditorListModel
import com.evnedor.wxhn.newslist.basenewslist.models.FastZhuantiForXhnRmt
import com.evnedor.wxhn.newslist.basenewslist.models.HuatiModel
import com.evnedor.wxhn.newslist.basenewslist.models.LeaderRelatedNewsAndZhuantiTagNewsListModel
import com.evnedor.wxhn.newslist.basenewslist.models.LeaderRelatedNewsAndZhuantiTagNewsListModelForXhnRmt
import com.evnedor.wxhn.newslist.basenewslist.models.MyFavoriteNewsListForXhnRmt
import com.evnedor.wxhn.newslist.basenewslist.models.NewsListWithBannerModelForXhnRmt
import com.evnedor.wxhn.newslist.basenewslist.models.ReadHistoryForXhnRmt
import com.evnedor.wxhn.newslist.basenewslist.views.banner.models.BannerModel
import com.evnedor.wxhn.newslist.basenewslist.views.banner.models.BannerModelForXhnRmt
import com.evnedor.wxhn.newslist.compose.basenewslist.BaseNewsListViewModel
import com.evnedor.wxhn.newslist.newslistwithbanner.NewsListWithBannerModel
import com.evnedor.wxhn.newslist.toutiaonewslist.TouTiaoModelForXhnRmt

/**
 * A channel's news list with its banner on top: the list's model is picked by the params'
 * listType (the plain news list otherwise), the banner comes from bannerId when there is one, and
 * an end row follows the last page. The Xinhunan variant takes its plain list and banner from its
 * own models, as NewsListWithBannerViewModel does.
 */
open class ComposeNewsListWithBannerViewModel(savedStateHandle: SavedStateHandle?) : BaseNewsListViewModel(savedStateHandle) {
    /**
     * createModel sets at most one of these two, depending on sIsXinhunan. Both stay null when
     * bannerId is empty.
     */
    private var bannerModel: BannerModel? = null
    private var bannerModelForXhnRmt: BannerModelForXhnRmt? = null

    /** The banner card, kept on top of the list. */
    private val bannerItems = ArrayList<BaseViewModel>()

    /**
     * A non-empty banner result replaces bannerItems and adds them to the top through
     * addOtherModelsDataAfterWholeListCleared. An empty or null result empties bannerItems and
     * calls clearOtherModelsData instead.
     */
    private val bannerListener = object : IBaseModelListener<List<BaseViewModel>> {
        override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: List<BaseViewModel>?, vararg pagingResult: PagingResult) {
            if (!data.isNullOrEmpty()) {
                bannerItems.clear()
                bannerItems.addAll(data)
                addOtherModelsDataAfterWholeListCleared()
            } else {
                bannerItems.clear()
                clearOtherModelsData()
            }
        }

        override fun onLoadFail(model: MvvmBaseModel<*, *>?, errorBean: BaseBean?, vararg pagingResult: PagingResult) {
            // A banner failure goes to handleApiError. The message is an empty string when
            // errorBean or its message is null.
            handleApiError(errorBean?.message ?: "")
        }
    }

    override fun addOtherModelsDataAfterWholeListCleared() {
        // Also called from bannerListener after each new banner load, so the list gets the current
        // banner cards.
        addOtherModelsDataToTop(bannerItems)
    }

    override fun createModel(): MvvmBaseModel<*, *> {
        // params must be set before createModel runs, because the !! throws if it is null.
        val params = params!!
        // Only a non-empty bannerId creates a banner model. The variant follows sIsXinhunan, and
        // only the non-Xinhunan one takes siteId.
        if (!TextUtils.isEmpty(params.bannerId)) {
            if (BaseApplication.sIsXinhunan) {
                bannerModelForXhnRmt = BannerModelForXhnRmt(bannerListener, params.bannerId, params.bannerType)
            } else {
                bannerModel = BannerModel(bannerListener, params.bannerId, params.siteId, params.bannerType)
            }
        }
        return createListModel()
    }

    protected open fun createListModel(): MvvmBaseModel<*, *> {
        val params = params!!
        // The first matching case wins. Matching ignores case, and a null listType matches none of
        // the types, so it falls through to the plain list.
        return when {
            NewsListStringType.PAGE.value.equals(params.listType, true) -> TouTiaoModelForXhnRmt(this, params.classId)
            NewsListStringType.MY_FAVORITE.value.equals(params.listType, true) -> MyFavoriteNewsListForXhnRmt(this)
            NewsListStringType.READ_HISTORY.value.equals(params.listType, true) -> ReadHistoryForXhnRmt(this)
            // Only this type and the fallback depend on sIsXinhunan. The non-Xinhunan variant also
            // takes siteId.
            NewsListStringType.LEADER_RELATED_NEWS_AND_ZHUANGTI_TAG_NEWS_LIST.value.equals(params.listType, true) ->
                if (BaseApplication.sIsXinhunan) LeaderRelatedNewsAndZhuantiTagNewsListModelForXhnRmt(this, params.classId)
                else LeaderRelatedNewsAndZhuantiTagNewsListModel(this, params.classId, params.siteId)
            NewsListStringType.FAST_ZHUANTI.value.equals(params.listType, true) -> FastZhuantiForXhnRmt(this, params.classId)
            NewsListStringType.MAIN_EDITOR_RECOMMEND.value.equals(params.listType, true) -> EditorListModel(this)
            NewsListStringType.HUATI.value.equals(params.listType, true) -> HuatiModel(this, params.classId)
            NewsListStringType.BEN_VIDEO_LIVE_HOME_MODEL_V2.value.equals(params.listType, true) -> BenVideoLiveHomeModelV2(this, params.classId)
            NewsListStringType.XHNH_RECOMMEND_PAGE.value.equals(params.listType, true) -> XinHuNanHaoFocusPageModel(this)
            // The fallback for any other or missing listType: the Xinhunan build uses its own
            // model with classId and listUrl, and other builds use NewsListWithBannerModel, which
            // also takes siteId.
            BaseApplication.sIsXinhunan -> NewsListWithBannerModelForXhnRmt(this, params.classId, params.listUrl)
            else -> NewsListWithBannerModel(this, params.listUrl, params.classId, params.siteId)
        }
    }

    override fun onRefresh() {
        // Only the banner models are refreshed here, and the safe calls skip whichever one is
        // null.
        bannerModel?.refresh()
        bannerModelForXhnRmt?.refresh()
    }

    override fun onScrollStopped() {
    }

    override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: List<BaseViewModel>?, vararg pagingResult: PagingResult) {
        // The base handling runs before the end-row check below.
        super.onLoadFinish(model, data, *pagingResult)
        // An empty page after the first: one end row closes the list.
        if (model === this.model && model!!.isPaging && pagingResult[0].isEmpty && !pagingResult[0].isFirstPage) {
            // The last-item check stops repeated empty pages from adding a second end row, and an
            // empty list gets no end row at all.
            if (dataList.isNotEmpty() && dataList.last() !is EndViewModel) {
                dataList.add(EndViewModel())
            }
        }
    }
}
