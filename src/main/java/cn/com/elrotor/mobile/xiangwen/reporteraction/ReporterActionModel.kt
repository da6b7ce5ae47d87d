/*
 * Loads one page of reporter actions and copies each action's fields into a
 * ReporterActionRecyclerViewItemViewModel. It keeps at most three images per item. load() requests
 * the page with a fixed first argument and the stored oauth_token, and the observer sends the
 * response to onTransformNetworkData. The model differs from the other list models here in one
 * way: it passes CACHE_KEY to the base class instead of null.
 */
package cn.com.elrotor.mobile.xiangwen.reporteraction

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TsApi
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface
import cn.com.elrotor.mobile.xiangwen.api.beans.ReporterActionBean
import cn.com.elrotor.mobile.xiangwen.reporteraction.views.itemview.ReporterActionRecyclerViewItemViewModel

class ReporterActionModel(
    private val listener: IBaseModelListener<List<BaseViewModel>>
) : MvvmBaseModel<ReporterActionBean, List<BaseViewModel>>(
    true, CACHE_KEY, null, listener = listener
) {
    override fun onTransformNetworkData(t: ReporterActionBean, isFromCache: Boolean) {
        val data = ArrayList<BaseViewModel>()
        // A null list or actionList produces an empty result, which is still delivered to
        // listeners.
        t.list?.actionList?.forEach {
            val itemViewModel = ReporterActionRecyclerViewItemViewModel()
            itemViewModel.title = it.title
            itemViewModel.time = it.time
            itemViewModel.author = it.author
            itemViewModel.url = it.url
            itemViewModel.id = it.id
            itemViewModel.type = it.type
            itemViewModel.source = it.source
            // Images past the third are dropped. For example, with two images only firstImage and
            // secondImage are set, and thirdImage keeps its default.
            it.images?.let { images ->
                if (images.size > 0) {
                    itemViewModel.firstImage = images[0]
                }
                if (images.size > 1) {
                    itemViewModel.secondImage = images[1]
                }
                if (images.size > 2) {
                    itemViewModel.thirdImage = images[2]
                }
            }
            data.add(itemViewModel)
        }
        notifyResultToListeners(t, data, isFromCache)
    }

    override suspend fun load() {
        // The first argument is always "1", and only the page number changes between calls.
        TsApi.getService(XiangWenApiInterface::class.java)
            .getReporterActionList(
                "1",
                pageNumber.toString(),
                SharedPreferencesTools.getUserInfo("oauth_token")
            ).subscribe(BaseObserver(this, this))
    }

    /**
     * 刷新失败
     */
    override fun onFailure(responseThrowable: ResponseThrowable) {
        loadFail(responseThrowable.message)
    }

    companion object {
        /**
         * This key is passed to the base class as its second constructor argument.
         */
        private const val CACHE_KEY = "xiangwen_report_action_pref_key"
    }
}
