/*
 * Keeps the item list shown by a Compose LazyColumn and sets its view status. The list merges
 * results from one main model with items that subclasses add from other sources. The model is
 * created shortly after construction on the main thread. Results arrive through onLoadFinish or
 * onLoadFail, which rebuild dataList from dataListForMainModel and call
 * addOtherModelsDataAfterWholeListCleared so subclasses can re-add their own items. refresh,
 * loadNextPage and onResume forward to the model. After most merges, each item's
 * positionInLazyColumn is set to its index.
 */
package cn.com.elrotor.mobile.base.mvvm.viewmodel

import android.os.Handler
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import cn.com.elrotor.mobile.base.beans.BaseBean
import cn.com.elrotor.mobile.base.customview.BaseComposableModel
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class MvvmBaseComposableModel<D : BaseComposableModel>(savedStateHandle: SavedStateHandle?) : ViewModel(), IBaseModelListener<List<D>>, LifecycleObserver {

    /**
     * Starts as LOADING, and onResume skips auto-refresh while it stays LOADING.
     */
    val composableStatusLiveData: MutableState<ViewStatus> = mutableStateOf(ViewStatus.LOADING)

    /**
     * refresh sets this to true, and a delayed callback resets it to false after 2 seconds,
     * whether or not the load has finished.
     */
    var refreshing by mutableStateOf(false)

    /**
     * Holds the last message given to handleApiError, or an empty string when the error bean or
     * its message is null.
     */
    var errorMessage = ""

    /**
     * Holds what is displayed: main-model items plus whatever subclasses merge in through
     * addOtherModelsDataToTop or addOtherModelsDataToBottom.
     */
    val dataList = mutableStateListOf<D>()
    /**
     * Holds only the main model's items, kept apart so dataList can be rebuilt whenever other
     * sources change.
     */
    private val dataListForMainModel: SnapshotStateList<D> = mutableStateListOf()
    protected var model: MvvmBaseModel<*, *>? = null

    protected var savedStateHandle: SavedStateHandle? = savedStateHandle

    /**
     * Cleared when a request starts in refresh or loadNextPage, and set again when onLoadFinish or
     * onLoadFail handles the result.
     */
    protected var isMainModelDataReturned = false
    abstract fun createModel(): MvvmBaseModel<*, *>

    /**
     * Returns true and is not open, so the EMPTY status in each merge depends only on the list
     * size.
     */
    protected fun otherModelsReturned(): Boolean {
        return true
    }

    protected open fun onLoadCacheAndLoad() {}

    protected open fun onRefresh() {}

    protected open fun addOtherModelsDataAfterWholeListCleared() {}

    protected fun removeItemFromOtherModels(baseViewModel: BaseComposableModel?) {}

    init {
        composableStatusLiveData.value = ViewStatus.LOADING
        // 延迟创建 Model: on the main thread, so it comes after the subclass's constructor has set
        // what createModel reads
        GlobalScope.launch(Dispatchers.Main) {
            // Until this runs, model is null, so refresh, loadNextPage, onResume and onCleared
            // reach no model during roughly the first 10 ms.
            delay(10)
            model = createModel()
        }
    }

    /**
     * Puts the other items first, then the main items; a null argument throws. With 2 other items
     * and 3 main items, positions run 0–4 and the other items take 0 and 1.
     */
    protected fun addOtherModelsDataToTop(otherModelsDataList: List<D>?) {
        dataList.clear()
        dataList.addAll(otherModelsDataList!!)
        dataList.addAll(dataListForMainModel)

        if (dataList.size <= 0) {
            if (otherModelsReturned()) {
                composableStatusLiveData.value = ViewStatus.EMPTY
            }
        } else {
            composableStatusLiveData.value = ViewStatus.SHOW_CONTENT
        }

        //刷新层级
        dataList.forEach {
            // indexOf finds the first equal element, so items that compare equal all get the first
            // one's position.
            it.positionInLazyColumn.value = dataList.indexOf(it)
        }
    }

    /**
     * Same rebuild as addOtherModelsDataToTop, but the main items come first and the other items
     * follow.
     */
    protected fun addOtherModelsDataToBottom(otherModelsDataList: List<D>?) {
        dataList.clear()
        dataList.addAll(dataListForMainModel)
        dataList.addAll(otherModelsDataList!!)

        if (dataList.size <= 0) {
            if (otherModelsReturned()) {
                composableStatusLiveData.value = ViewStatus.EMPTY
            }
        } else {
            composableStatusLiveData.value = ViewStatus.SHOW_CONTENT
        }

        //刷新层级
        dataList.forEach {
            it.positionInLazyColumn.value = dataList.indexOf(it)
        }
    }

    /**
     * Rebuilds from main items only and updates the status, but does not recompute positions.
     */
    protected fun clearOtherModelsData() {
        dataList.clear()
        dataList.addAll(dataListForMainModel)

        if (dataList.size <= 0) {
            if (otherModelsReturned()) {
                composableStatusLiveData.value = ViewStatus.EMPTY
            }
        } else {
            composableStatusLiveData.value = ViewStatus.SHOW_CONTENT
        }
    }

    protected fun handleApiError(errorMessage: String) {
        this.errorMessage = errorMessage
        // An empty list means nothing could be shown, which gives REFRESH_ERROR; otherwise the
        // existing content stays and the failure is treated as load-more.
        if (dataList.isEmpty()) {
            composableStatusLiveData.value = ViewStatus.REFRESH_ERROR
        } else {
            composableStatusLiveData.value = ViewStatus.LOAD_MORE_FAILED
        }
    }

    protected val isMainModelEmpty: Boolean
        protected get() = dataListForMainModel.size == 0

    /** 加载下一页 */
    fun loadNextPage() {
        isMainModelDataReturned = false
        model?.loadNextPage()
    }

    override fun onCleared() {
        model?.cancel()
    }

    override fun onLoadFail(
        model: MvvmBaseModel<*, *>?,
        errorBean: BaseBean?,
        vararg pagingResult: PagingResult
    ) {
        handleApiError(errorBean?.message ?: "")
        isMainModelDataReturned = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // When items already exist, resuming only restores SHOW_CONTENT, for example after an
        // error status, without reloading.
        if (dataList.size != 0) {
            composableStatusLiveData.value = ViewStatus.SHOW_CONTENT
            return
        }
        if (isAutoRefreshAfterResume()) {
            if (composableStatusLiveData.value != ViewStatus.LOADING) {
                model?.refresh()
            }
        }
    }

    /**
     * 控制页面resume的时候是否要自动刷新，默认都是自动刷新，若不需要则返回false
     *
     * @return 是否自动刷新
     */
    open fun isAutoRefreshAfterResume(): Boolean {
        return true
    }

    fun refresh() {
        refreshing = true
        isMainModelDataReturned = false
        // A local copy lets the null check smart-cast the mutable property.
        val model = this.model
        if (model != null) {
            model.refresh()
            onRefresh()
        }
        // The no-argument Handler binds to the calling thread's Looper, so refresh needs a looper
        // thread such as main.
        val handler = Handler()
        handler.postDelayed({
            refreshing = false
        }, 2000)
    }

    /**
     * Removes the item from the main list when it is there, otherwise hands it to
     * removeItemFromOtherModels. Then it rebuilds dataList and lets subclasses re-add their items.
     * The status and positions are left as they were.
     */
    open fun removeBaseViewModel(baseViewModel: BaseComposableModel?) {
        if (dataListForMainModel.indexOf(baseViewModel) >= 0) {
            dataListForMainModel.remove(baseViewModel)
        } else {
            removeItemFromOtherModels(baseViewModel)
        }
        dataList.clear()
        dataList.addAll(dataListForMainModel)
        addOtherModelsDataAfterWholeListCleared()
    }

    override fun onLoadFinish(
        model: MvvmBaseModel<*, *>?,
        data: List<D>?,
        vararg pagingResult: PagingResult
    ) {
        // Results from any other model change nothing here except the position pass at the end.
        if (model === this.model) {
            if (model!!.isPaging) {
                // Reads pagingResult[0], so a paging model must pass at least one PagingResult or
                // this throws.
                if (pagingResult[0]?.isEmpty == true) {
                    if (pagingResult[0]?.isFirstPage != true) {
                        // An empty later page leaves both lists unchanged and only marks the
                        // request as returned.
                        isMainModelDataReturned = true
                        return
                    }
                    dataListForMainModel.clear()

                    dataList.clear()
                    isMainModelDataReturned = true
                    addOtherModelsDataAfterWholeListCleared()
                } else if (pagingResult[0]?.isFirstPage == true) { //isFirstPage
                    dataListForMainModel.clear()

                    if (data != null) {
                        dataListForMainModel.addAll(data)
                    }

                    dataList.clear()
                    if (data != null) {
                        dataList.addAll(data)
                    }
                    isMainModelDataReturned = true
                    addOtherModelsDataAfterWholeListCleared()

                } else {
                    // A later page is appended to both lists without calling
                    // addOtherModelsDataAfterWholeListCleared, so other items already at the
                    // bottom end up before the new page.
                    if (data != null) {
                        dataListForMainModel.addAll(data)
                    }

                    if (data != null) {
                        dataList.addAll(data)
                    }

                    isMainModelDataReturned = true
                }

                if (dataList.size <= 0) {
                    if (otherModelsReturned()) {
                        composableStatusLiveData.value = ViewStatus.EMPTY
                    }
                } else {
                    composableStatusLiveData.value = ViewStatus.SHOW_CONTENT
                }
            } else {
                // A non-paging model replaces the whole main list on every load.
                dataListForMainModel.clear()
                if (data != null) {
                    dataListForMainModel.addAll(data)
                }

                dataList.clear()
                if (data != null) {
                    dataList.addAll(data)
                }
                isMainModelDataReturned = true
                addOtherModelsDataAfterWholeListCleared()
                composableStatusLiveData.value = ViewStatus.SHOW_CONTENT
            }
        }
        // 刷新层级
        dataList.forEach {
            it.positionInLazyColumn.value = dataList.indexOf(it)
        }
    }
}
