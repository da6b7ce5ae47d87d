/*
 * Fetches a banner from the cloud server and turns its answer into at most one BannerViewModel
 * card for the listener, so a list gets either one banner card or nothing.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.banner.models

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.network.base.BaseNetworkApi
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import com.evnedor.wxhn.newslist.api.QxrmtApiInterface
import com.evnedor.wxhn.newslist.basenewslist.views.banner.BannerViewModel

/**
 * The banner over a news list: one banner card of its pages (in the style bannerType names), or
 * nothing when it has none.
 */
class BannerModel(
    listener: IBaseModelListener<List<BaseViewModel>>,
    private val bannerId: String?,
    private val siteId: String?,
    private val bannerType: String?
) : MvvmBaseModel<BannerListBean, List<BaseViewModel>>(false, null, null, listener = listener) {

    /**
     * Sends the app id with the banner, site and type ids, and any of the last three may be null.
     */
    override suspend fun load() {
        ApixhncloudApi.getService(QxrmtApiInterface::class.java)
            .getBanner(BaseNetworkApi.appId, bannerId, siteId, bannerType)
            .subscribe(BaseObserver(this, this))
    }

    override fun onTransformNetworkData(t: BannerListBean, isFromCache: Boolean) {
        // A missing data list counts as no pages.
        val pages = t.data.orEmpty()
        val cards = if (pages.isEmpty()) emptyList() else listOf(BannerViewModel().apply {
            // A type that is missing or not a whole number gives style 0; for example, "43" gives
            // style 43.
            bannerStyle = bannerType?.toIntOrNull() ?: 0
            bannerList.addAll(pages)
        })
        // Even with no card the result is reported, with an empty list.
        notifyResultToListeners(t, cards, isFromCache)
    }

    override fun onFailure(e: ResponseThrowable) {
        // Passes on only the error's message.
        loadFail(e.message)
    }
}
