package cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage

import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult
import cn.com.elrotor.mobile.base.presenter.BasePresenter
import cn.com.elrotor.mobile.common.beans.Witness
import cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage.model.WitnessPersonalVideoListModelV2

/**
 * The witness grid of a user (uid) or of the signed-in user (by status): pages of videos from
 * WitnessPersonalVideoListModelV2, told to the view, with the paging state the detail screen needs.
 */
class WitnessPersonalListPresenter(status: String, uid: String = "") :
    BasePresenter<WitnessPersonalListPresenter.IWitnessListView>(), IBaseModelListener<List<BaseViewModel>> {

    interface IWitnessListView {
        fun onLoadError(error: String?)
        fun onLoadMoreFailed(error: String?)
        fun onRefreshError(error: String?)
        fun onEmpty()
        fun showItems(viewModels: MutableList<BaseViewModel>?)
        fun onNoMoreData()
    }

    private val items = ArrayList<BaseViewModel>()
    private var refreshing = false
    private val model = if (uid.isEmpty()) WitnessPersonalVideoListModelV2(this, status)
    else WitnessPersonalVideoListModelV2(this, status, uid)

    fun getItems(): MutableList<BaseViewModel> = items

    /** The first load (the model also starts it itself). */
    fun load() {
        model.refresh()
    }

    fun refresh() {
        refreshing = true
        model.refresh()
    }

    fun loadMore() {
        model.loadNextPage()
    }

    /** Back on screen with nothing shown: try again. */
    fun resume() {
        if (items.isEmpty()) model.refresh()
    }

    fun destroy() {
        model.cancel()
    }

    fun getTotal(): String = model.userVideoCount

    fun getPassedTotal(): Int = model.videos.count { it.status == STATUS_PASSED }

    fun getFailedTotal(): Int = model.videos.count { it.status == STATUS_FAILED }

    /** The time the list was fetched at, which later pages are counted from. */
    fun getRefreshTime(): String = model.lastTime

    fun getVideoList(): ArrayList<Witness> = ArrayList(model.videos)

    /** The last page loaded (0 before any). */
    fun getPage(): Int = model.page - 1

    override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: List<BaseViewModel>?, vararg pageResult: PagingResult) {
        val firstPage = pageResult.isEmpty() || pageResult[0].isFirstPage
        if (firstPage) {
            items.clear()
            refreshing = false
        }
        data?.let { items.addAll(it) }
        when {
            items.isEmpty() -> view?.onEmpty()
            !firstPage && data.isNullOrEmpty() -> view?.onNoMoreData()
            else -> view?.showItems(items)
        }
    }

    override fun onLoadFail(model: MvvmBaseModel<*, *>?, errorBean: BaseBean?, vararg pageResult: PagingResult) {
        val firstPage = pageResult.isEmpty() || pageResult[0].isFirstPage
        when {
            !firstPage -> view?.onLoadMoreFailed(errorBean?.message)
            refreshing -> view?.onRefreshError(errorBean?.message)
            else -> view?.onLoadError(errorBean?.message)
        }
        refreshing = false
    }

    companion object {
        /** The review states of a witness video. */
        const val STATUS_PASSED = "0"
        const val STATUS_FAILED = "2"
    }
}
