/*
 * Loads pages of a witness video list, either by status or, when a uid is set, for that user, from
 * one of two services picked by BaseApplication.sIsXinhunan. load() builds the request map and
 * subscribes a BaseObserver built on this model, and each response is then handled in
 * onTransformNetworkData. That method updates the shared hasMore, lastTime, userVideoCount and
 * videos state before passing view models on to the listeners. setStatus() changes the query and
 * starts a refresh, so the next load uses the new status.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage.model

import android.annotation.SuppressLint
import android.text.TextUtils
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
import cn.com.elrotor.mobile.xhnmedia.witness.utils.WitnessUtil

class WitnessPersonalVideoListModelV2(private val listener: IBaseModelListener<List<BaseViewModel>>) : MvvmBaseModel<WitnessVideoListBean, List<BaseViewModel>>(true, "witness_personal_video_status_0_page_0_pref", null, false, listener) {
    /**
     * True when the latest response's more flag was anything other than 0; read-only from outside.
     */
    var hasMore = false
        private set
    /**
     * Only updated on a refresh; it keeps the previous value when the response carries no
     * lasttime.
     */
    var lastTime = ""
        private set
    private var status = "0"
    /**
     * An empty uid selects the status-based list in load(); any other value selects the per-user
     * list.
     */
    private var uid = ""
    var userVideoCount = "0"
        private set
    /**
     * Accumulates items across pages and is cleared only when a refresh response arrives.
     */
    val videos = ArrayList<Witness>()

    constructor(listener: IBaseModelListener<List<BaseViewModel>>, status: String) : this(listener) {
        this.status = status
    }

    /**
     * Both values are set after the primary constructor runs, so they override its defaults of "0"
     * and "".
     */
    constructor(listener: IBaseModelListener<List<BaseViewModel>>, status: String, uid: String) : this(listener) {
        this.uid = uid
        this.status = status
    }


    override fun onTransformNetworkData(response: WitnessVideoListBean, isFromCache: Boolean) {
        // Clearing before the addAll below means videos holds only pages fetched since the last
        // refresh.
        if (isRefresh()) {
            lastTime = response.data?.lasttime ?: lastTime // 刷新时重置时间戳
            videos.clear()
        }
        if (!response.data?.list.isNullOrEmpty()) {
            // The count field depends on the service: total for one backend, user_video_count for
            // the other.
            if (BaseApplication.sIsXinhunan) {
                this.userVideoCount = response.data.total
            } else {
                this.userVideoCount = response.data.user_video_count
            }
            hasMore = response.data?.more != 0
            videos.addAll(response.data?.list!!)
        } else {
            // For an empty page, a present count is still kept, e.g. user_video_count "5" with
            // more 1 gives count "5" and hasMore true; with no count, both reset to "0" and false.
            if (response.data?.user_video_count != null) {
                userVideoCount = response.data.user_video_count
                hasMore = response.data?.more != 0
            } else {
                userVideoCount = "0"
                hasMore = false
            }
        }
        // The view models are built from this response alone, not from the accumulated videos
        // list.
        val resultList = WitnessUtil.toViewModels(response)
        notifyResultToListeners(response, resultList, isFromCache)
    }

    /**
     * While a uid is set, status is not sent in the request, so the refresh returns the same user
     * list.
     */
    fun setStatus(status: String) {
        this.status = status
        refresh()
    }

    @SuppressLint("CheckResult")
    override suspend fun load() {
        if (TextUtils.isEmpty(uid)) {
           val requestMap = ApixhncloudApi.getRequestMap()
            // pageNumber is written as a string, and status limits the list to one state.
            requestMap["page"] = pageNumber.toString()
            requestMap["status"] = status
            requestMap["donotneedplus"] = "1"
            if (BaseApplication.sIsXinhunan) {
                XhnRmtApi.getService(WitnessApiInterface::class.java).getXhnWitnessList(requestMap)
                    .subscribe(BaseObserver(this, this))
            } else {
                ApixhncloudApi.getService(WitnessApiInterface::class.java).getWitnessList(requestMap)
                    .subscribe(BaseObserver(this, this))
            }
        } else {
            val requestMap = ApixhncloudApi.getRequestMap()
            // The user branch sends uid and page but no status.
            requestMap["uid"] = uid
            requestMap["page"] = pageNumber.toString()
            requestMap["donotneedplus"] = "1"
            if (BaseApplication.sIsXinhunan) {
                XhnRmtApi.getService(WitnessApiInterface::class.java).getXhnUserWitnessList(requestMap)
                    .subscribe(BaseObserver(this, this))
            } else {
                ApixhncloudApi.getService(WitnessApiInterface::class.java).getUserWitnessList(requestMap)
                    .subscribe(BaseObserver(this, this))
            }
        }
    }

    override fun onFailure(e: ResponseThrowable) {
        // Only the error's message reaches loadFail.
        loadFail(e.message)
    }
}
