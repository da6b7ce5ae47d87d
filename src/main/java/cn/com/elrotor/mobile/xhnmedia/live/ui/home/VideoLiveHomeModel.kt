/*
 * Loads the live home from XhnRmtApi and flattens it into one list. On a refresh the list holds a
 * notice block, a live block and a review head, followed by the review entries. On later pages it
 * holds only review entries. load builds the page request, and onTransformNetworkData hands the
 * built list to the listener through notifyResultToListeners.
 */
package cn.com.elrotor.mobile.xhnmedia.live.ui.home

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnmedia.live.api.LiveApiInterface
import cn.com.elrotor.mobile.xhnmedia.live.bean.VideoLiveHomeBean
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveViewModel
import cn.com.elrotor.mobile.xhnmedia.live.views.notice.LiveNoticeViewModel
import cn.com.elrotor.mobile.xhnmedia.live.views.review.LiveReviewHeadModel

/**
 * 视频直播模块，包含直播预告、直播中、直播回顾列表
 */
class VideoLiveHomeModel(private val listener: IBaseModelListener<List<BaseViewModel>>,
                         private val moduleId: String) : MvvmBaseModel<VideoLiveHomeBean, List<BaseViewModel>>(true, "", null, false, listener) {




    override fun onTransformNetworkData(t: VideoLiveHomeBean, isFromCache: Boolean) {
        val items = ArrayList<BaseViewModel>()
        // The notice and live blocks are built only on a refresh, each only when its section is
        // present with a non-empty data list. Each block gets a copy of its entries and the
        // section total, and gets the module id only when one was given.
        if (isRefresh()) {
            if (t.data.pre != null) {
                if (!t.data.pre.data.isNullOrEmpty()) {
                    val liveNoticeViewModel =  LiveNoticeViewModel().apply {
                        dataList.clear()
                        total = t.data.pre.total
                        dataList.addAll(t.data.pre.data)
                        if (moduleId.isNotEmpty()) {
                            module_id = moduleId
                        }
                    }
                    items.add(liveNoticeViewModel)
                }
            }
            if (t.data.ing != null) {
                if (!t.data.ing.data.isNullOrEmpty()) {
                    val liveViewModel =  LiveViewModel().apply {
                        dataList.clear()
                        total = t.data.ing.total
                        dataList.addAll(t.data.ing.data)
                        if (moduleId.isNotEmpty()) {
                            module_id = moduleId
                        }
                    }
                    items.add(liveViewModel)
                }
            }
        }

        // Review entries are added to the list as items themselves, and the head made on a refresh
        // also keeps a copy of them. For example, a refresh with 2 notices, no live entries and 5
        // reviews gives the notice block, the review head and 5 entries: 7 items.
        if (t.data.off != null) {
            if (!t.data.off.data.isNullOrEmpty()) {
                if (isRefresh()) {
                    items.add(LiveReviewHeadModel().apply {
                        dataList.addAll(t.data.off.data)
                    })
                }
                items.addAll(t.data.off.data)
            }
        }
        notifyResultToListeners(t, items, isFromCache)
    }

    override suspend fun load() {
        val params = HashMap<String, String>()
        params["page"] = pageNumber.toString()
        // Without a module id the request sends only page. With one, it also sends from and
        // module_id.
        if (moduleId.isNotEmpty()) {
            params["from"] = "rmt"
            params["module_id"] = moduleId
        }
        XhnRmtApi.getService(LiveApiInterface::class.java)
                .getLiveHome(params)
                .subscribe(BaseObserver(this, this))

    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }
}
