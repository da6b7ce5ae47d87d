/*
 * Loads one page of witness videos at a time for a class id and sort order, and keeps a running
 * list of the Witness items received so far. load() builds the request map and sends it to one of
 * two services, picked by BaseApplication.sIsXinhunan. The response arrives in
 * onTransformNetworkData, which resets or extends the list and then passes view models to the
 * listeners. updateFilter() changes the query and starts a refresh.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.home.models

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.common.beans.Witness
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import cn.com.elrotor.mobile.xhnmedia.witness.api.WitnessApiInterface
import cn.com.elrotor.mobile.xhnmedia.witness.beans.WitnessVideoListBean
import cn.com.elrotor.mobile.xhnmedia.witness.home.WitnessHomePresenter
import cn.com.elrotor.mobile.xhnmedia.witness.utils.WitnessUtil

class WitnessVideoListModelV2(iBaseModelListener: IBaseModelListener<List<BaseViewModel>>,
                              classId: String) : MvvmBaseModel<WitnessVideoListBean, List<BaseViewModel>>
(
        true,
        "witness_video_classid_+$classId" + "_page_0_pref",
        null,
        listener = iBaseModelListener
) {
    /**
     * Set only when a refresh result arrives; later pages leave it as it is.
     */
    var cursor: String = ""
        private set
    private var classId = classId
    private var order = WitnessHomePresenter.DEFAULT_ORDER
    val witnesses = ArrayList<Witness>()

    override fun onTransformNetworkData(t: WitnessVideoListBean, isFromCache: Boolean) {
        if (isRefresh()) {
            // A missing data block or cursor gives "".
            cursor = t.data?.cursor ?: ""
            // Cleared only on refresh, so later pages are appended to the earlier ones.
            witnesses.clear()
        }
        if (!t.data?.witnesses.isNullOrEmpty()) {
            witnesses.addAll(t.data!!.witnesses)
        }
        // The view models come from this response alone, not from the whole witnesses list.
        notifyResultToListeners(t, WitnessUtil.toViewModels(t), isFromCache)
    }

    /**
     * Both fields are assigned before refresh() because load() reads them when it builds the
     * request.
     */
    fun updateFilter(classId: String, order: String) {
        this.classId = classId
        this.order = order
        refresh()
    }

    override suspend fun load() {
        val map = ApixhncloudApi.getRequestMap()
        map["classid"] = classId
        // pageNumber comes from the base model.
        map["page"] = pageNumber.toString()
        map["order"] = order
        if (BaseApplication.sIsXinhunan) {
            XhnRmtApi.getService(WitnessApiInterface::class.java).getXhnWitnessVideoList(map)
                    .subscribe(BaseObserver(this, this))
        } else {
            ApixhncloudApi.getService(WitnessApiInterface::class.java).getWitnessVideoList(map)
                    .subscribe(BaseObserver(this, this))
        }
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }
}
