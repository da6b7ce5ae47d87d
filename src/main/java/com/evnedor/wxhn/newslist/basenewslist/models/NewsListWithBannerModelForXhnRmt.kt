package com.evnedor.wxhn.newslist.basenewslist.models

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import com.evnedor.wxhn.newslist.api.xhnrmt.NewsListModuleXhnRmtApiInterface
import com.evnedor.wxhn.newslist.newslistwithbanner.NewsListWithBannerModel

/**
 * The news list of a column (Xinhunan variant): listUrl names the columns it joins. Its pages come
 * from the media platform, whose answer holds them in data.value.
 */
open class NewsListWithBannerModelForXhnRmt(listener: IBaseModelListener<List<BaseViewModel>>, private val classId: String?, listUrl: String?) : NewsListWithBannerModel(listener, listUrl, classId, null) {
    override suspend fun load() {
        XhnRmtApi.getService(NewsListModuleXhnRmtApiInterface::class.java).getNewsList(classId, pageNumber.toString())
            .subscribe(BaseObserver(this, this))
    }
}
