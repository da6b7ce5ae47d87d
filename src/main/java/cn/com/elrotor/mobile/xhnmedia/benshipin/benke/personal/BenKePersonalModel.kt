/*
 * Loads a creator's profile for one account and content type and hands it on as a list of at most
 * one view model. load builds the query from appid, page number, account_id and Arttype and
 * subscribes a BaseObserver. On success the observer leads to onTransformNetworkData; on error it
 * leads to onFailure, which reports the message through loadFail.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhncloud.XhnCloudLiveApi
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKePersonalBean
import cn.com.elrotor.mobile.xhnmedia.live.api.LiveApiInterface

class BenKePersonalModel(
    private val listener: IBaseModelListener<List<BaseViewModel>>,
    private val accountId: Int,
    private val type: Int
) :
    MvvmBaseModel<BenKePersonalBean, List<BaseViewModel>>(true, "", null, listener = listener) {

    override fun onTransformNetworkData(t: BenKePersonalBean, isFromCache: Boolean) {
        val list = ArrayList<BaseViewModel>()
        // A null media yields an empty list, which the activity treats as nothing to bind.
        t.data.media?.let {
            list.add(it)
        }
        notifyResultToListeners(t, list, isFromCache)
    }

    override suspend fun load() {
        val map = HashMap<String, String>()
        map["appid"] = BaseApplication.INSTANCE!!.resources.getString(R.string.appid)
        map["page"] = pageNumber.toString()
        // Joining to "" turns the ints into strings. For example, accountId 12 with type 0 gives
        // account_id "12" and Arttype "0".
        map["account_id"] = "" + accountId
        map["Arttype"] = "" + type
        XhnCloudLiveApi.getService(LiveApiInterface::class.java)
            .getBenKePersonal(map)
            .subscribe(BaseObserver(this, this))
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }
}
