/*
 * Fetches the channel home response and turns it into an ordered list of BaseViewModel entries for
 * the listener passed in. load calls the service and, on success, hands the body to
 * onTransformNetworkData, which builds banner, function menu, complaint, headline and video
 * entries in that order. It then passes the list to notifyResultToListeners. Every failure path,
 * including onFailure, ends in loadFail with a message taken from the error or from the error
 * body.
 */
package cn.com.elrotor.mobile.xiangwen.xiangwenchannel.models

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.common.db.tables.NewsMenu
import cn.com.elrotor.mobile.common.utils.TagUtil
import cn.com.elrotor.mobile.xiangwen.api.XhnRmtXiangWenApiInterface
import cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.gotocomplaint.GoToComplaintViewModel
import cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.xiangwentoutiao.XiangWenTouTiaoListItemViewModel
import cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.xiangwentoutiao.XiangWenTouTiaoViewModel
import cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.xiangwenvideoview.XiangWenVideoViewModel
import cn.com.elrotor.network.VocRmtApi
import cn.com.elrotor.network.apiresponse.NetworkResponse
import com.evnedor.wxhn.newslist.basenewslist.views.functionmenu.FunctionMenuViewModel
import com.evnedor.wxhn.newslist.utils.XhnRmtNewsListConverterUtil

/**
 * Loads the XiangWen channel home page and converts it into view models.
 */
class XiangWenChannelHomeCgiModel (private val iBaseModelListener: IBaseModelListener<List<BaseViewModel>>
) : MvvmBaseModel<XiangWenChannelHomeBean, List<BaseViewModel>>(false, "xiangwen_channel_home_cgi", null, listener = iBaseModelListener) {

    /**
     * Fills at most the first two news entries, so a one-entry list fills only firstNewsModel, and
     * an empty list yields a view model carrying just the id.
     */
    private fun createVideoViewModel(item: Shipin?): BaseViewModel? {
        // The return inside run exits the function, so the elvis after the block is reached only
        // when item or item.data is null, and the result is then null.
        item?.data?.run {
            return XiangWenVideoViewModel().apply {
                id = item?.id
                if (!this@run.isEmpty()) {
                    firstNewsModel.apply {
                        newsTitle = this@run[0].title
                        newsImage = this@run[0].imageUrl
                        router = XhnRmtNewsListConverterUtil.getRouter(this@run[0])
                    }
                }
                if (this@run.size > 1) {
                    secondNewsModel.apply {
                        newsTitle = this@run[1].title
                        newsImage = this@run[1].imageUrl
                        router = XhnRmtNewsListConverterUtil.getRouter(this@run[1])
                    }
                }
            }
        } ?: return null
    }

    /**
     * Always returns a view model, even for a null item; in that case id and backgroundUrl are set
     * to null and no rows are added.
     */
    private fun createTouTiaoViewModel(item: Toutiao?): BaseViewModel {
        return XiangWenTouTiaoViewModel().apply {
            id = item?.id
            backgroundUrl = item?.pictureUrl
            item?.data?.run {
                for (item in this) {
                    items.add(XiangWenTouTiaoListItemViewModel().apply {
                        // Each news item becomes one row carrying a tagged title built from its
                        // title tag, its router, and the whole item serialised with GsonUtils.
                        newsItem = TagUtil.createTagTitle(item.titleTag?.tagName, item.title, item.titleTag?.tagFontColor, item.titleTag?.tagBackgroundColor)
                        router = XhnRmtNewsListConverterUtil.getRouter(item)
                        newsListString = GsonUtils.toJson(item)
                    })
                }
            }
        }
    }

    override suspend fun load() {
        val xhnRmtXiangWenApiInterface = VocRmtApi.getService(XhnRmtXiangWenApiInterface::class.java)
        // The current time in milliseconds is passed as the request argument, so each call sends a
        // different value.
        when (val xiangWenChannelHomeBeanNetworkResponse = xhnRmtXiangWenApiInterface.getChannelHome(System.currentTimeMillis().toString())) {
            is NetworkResponse.Success -> onTransformNetworkData(xiangWenChannelHomeBeanNetworkResponse.body, false)
            is NetworkResponse.ApiError -> loadFail(xiangWenChannelHomeBeanNetworkResponse.body?.toString())
            is NetworkResponse.NetworkError -> loadFail(xiangWenChannelHomeBeanNetworkResponse.error?.message)
            is NetworkResponse.UnknownError -> loadFail(xiangWenChannelHomeBeanNetworkResponse.error?.message)
        }
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }

    override fun onTransformNetworkData(t: XiangWenChannelHomeBean, isFromCache: Boolean) {
        val list = mutableListOf<BaseViewModel>()

        // The banner is added only when the converter returns a view model for the lunbotu data
        // and id.
        val bannerViewModel = XhnRmtNewsListConverterUtil.getBannerViewModel(t.data?.lunbotu?.data, t.data?.lunbotu?.id, -1)
        if (bannerViewModel != null) {
            list.add(bannerViewModel)
        }
        t.data?.menu?.run {
            // A non-empty menu adds one FunctionMenuViewModel; null entries are dropped, so a menu
            // holding only nulls still adds a menu with an empty menuList.
            if(isNotEmpty()) {
                list.add(FunctionMenuViewModel().apply {
                    menuList = ArrayList()
                    for (item in this@run.filterNotNull()) {
                        menuList.add(NewsMenu().apply {
                            Url = item.url
                            ClassID = item.classId
                            toppic = item.toppic
                            ID = item.tid
                            pic = item.pictureUrl
                            Title = item.title
                            // A missing newsType is stored as -1.
                            newsType = item.newsType ?: -1
                        })
                    }

                })
            }
        }
        // The complaint entry and the headline entry are added on every successful load, whatever
        // the data holds.
        list.add(GoToComplaintViewModel())
        list.add(createTouTiaoViewModel(t.data?.toutiao))

        createVideoViewModel(t.data?.shipin)?.run {
            list.add(this@run)
        }

        // isFromCache is passed through unchanged, and load always supplies false.
        notifyResultToListeners(t, list, isFromCache)

    }
}
