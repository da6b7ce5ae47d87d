/*
 * Loads one page of complaints the current user follows and turns each into a list item view
 * model. load() sends the current page number, a millisecond timestamp string and the stored
 * oauth_token, then subscribes a BaseObserver built from this model. The response comes back
 * through onTransformNetworkData, and errors come back through onFailure.
 */
package cn.com.elrotor.mobile.xiangwen.myfollowedcomplaint

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TsApi
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenHomeBean
import cn.com.elrotor.mobile.xiangwen.utils.CommonViewModelConvertUtils

class MyFollowedComplaintModel(
    private val listener: IBaseModelListener<List<BaseViewModel>>
) : MvvmBaseModel<XiangWenHomeBean, List<BaseViewModel>>(
    true, null, null, listener = listener
) {
    override fun onTransformNetworkData(t: XiangWenHomeBean, isFromCache: Boolean) {
        val data = ArrayList<BaseViewModel>()
        // If data or complaintList is null, listeners still get notified, but with an empty list.
        t.data?.run {
            complaintList?.forEach {
                data.add(CommonViewModelConvertUtils.convertToXiangWenRecyclerViewItemViewModel(it))
            }
        }
        notifyResultToListeners(t, data, isFromCache)
    }

    override suspend fun load() {
        // The timestamp is read again on every call, so each request sends a different value.
        TsApi.getService(XiangWenApiInterface::class.java)
            .getMyFollowedComplaintList(
                pageNumber.toString(),
                System.currentTimeMillis().toString(),
                SharedPreferencesTools.getUserInfo("oauth_token")
            ).subscribe(BaseObserver(this, this))
    }

    /**
     * 刷新失败
     */
    override fun onFailure(responseThrowable: ResponseThrowable) {
        // Only the message of the throwable is passed on, not the throwable itself.
        loadFail(responseThrowable.message)
    }
}
