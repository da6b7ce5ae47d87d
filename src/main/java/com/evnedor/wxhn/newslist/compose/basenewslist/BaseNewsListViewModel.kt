/*
 * Drives scroll-time behavior for a Compose news list. While a scroll is in progress, each
 * onListScrolled call reports each newly visible news id once to Monitor on the io scheduler. It
 * also pauses the VideoPlayer when no VideoViewModel item is on screen, marks the first visible
 * and first completely visible items, and posts a ListScrollEvent. A call made with no scroll in
 * progress invokes the subclass's onScrollStopped instead. The handle methods push one
 * ComposableStatus onto the list and every item, and computeScrollDistance uses cached sizes plus
 * the last offset so that successive calls yield deltas.
 */
package com.evnedor.wxhn.newslist.compose.basenewslist

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.customview.ComposableStatus
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseComposableModel
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.common.router.ListScrollEvent
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams
import cn.com.elrotor.mobile.video.VideoPlayer
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoViewModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope

abstract class BaseNewsListViewModel : MvvmBaseComposableModel<BaseViewModel> {

    /**
     * Set from outside; read by getFirstVisibleItemIndex and handleResume, and nulled by
     * handleDestroy.
     */
    var listState: LazyListState? = null
    var scope: CoroutineScope? = null
    /**
     * Absolute offset stored by the last computeScrollDistance call, used as the baseline for the
     * next delta.
     */
    var scrollOffset: Int = 0
    /**
     * Maps an item index to its measured size, filled only from items seen as visible; indices
     * never seen count as 0.
     */
    var itemSizes = HashMap<Int, Int>()
    val status = mutableStateOf<ComposableStatus>(ComposableStatus.ON_CREATE)

    /**
     * Params are parsed from the JSON string under "NewsListFragmentParams"; without a handle they
     * stay null.
     */
    constructor(savedStateHandle: SavedStateHandle?) : super(savedStateHandle) {
        if (savedStateHandle != null) {
            params = GsonUtils.fromLocalJson<NewsListParams>(
                savedStateHandle.get<String>("NewsListFragmentParams"),
                NewsListParams::class.java
            )
        }
    }

    protected var params: NewsListParams? = null

    /**
     * Ids already reported during this view model's lifetime; lookups scan the list.
     */
    private val reportedNewsIds = ArrayList<String>()


    protected abstract fun onScrollStopped();


    /**
     * The id is recorded before the asynchronous report starts, so later scroll callbacks skip it
     * whatever the report's outcome; routers with an empty id are never reported.
     */
    @SuppressLint("CheckResult")
    private fun reportItemView(index: Int) {
        getRouterByIndex(index)?.apply {
            // 每条新闻只上报一次
            if (!TextUtils.isEmpty(this.newsId) && !reportedNewsIds.contains(this.newsId)) {
                reportedNewsIds.add(this.newsId)
                // The report runs on the io scheduler rather than the scrolling thread.
                Observable.just(this).observeOn(Schedulers.io()).subscribe { router ->
                    reportNewsView(this@BaseNewsListViewModel, router)
                }
            }
        }
    }

    fun onListScrolled(listState: LazyListState) {
        // Per-item work runs only while a scroll is in progress and the list is non-empty.
        if (dataList != null && dataList.size > 0 && listState.isScrollInProgress) {
            var isNotVideoNewsInTheScreen = true
            // Visible indices past the end of dataList are ignored, so they never count as video
            // items.
            listState.layoutInfo.visibleItemsInfo.forEach {
                reportItemView(it.index)
                it.index.let { index ->
                    if (index < dataList.size && dataList[index] is VideoViewModel) {
                        isNotVideoNewsInTheScreen = false
                    }
                }
            }
            if (isNotVideoNewsInTheScreen) {
                VideoPlayer.getInstance().pause()
            }
            // Example: first visible index 3 scrolled out by 450 marks index 4 as first completely
            // visible, while an offset of 400 leaves index 3 with that mark.
            var nextFirstVisibleItemIndex = listState.firstVisibleItemIndex
            val scrollOffset = listState.firstVisibleItemScrollOffset
            // 第一个可见项滚出超过 400 时，下一项视为第一个完整可见项
            if (scrollOffset > 400) {
                nextFirstVisibleItemIndex = listState.firstVisibleItemIndex + 1
            }
            // Every item's flags are rewritten, so only the item at the chosen index ends up true
            // and earlier marks are cleared.
            dataList.forEach { m ->
                m.apply {
                    if (listState.firstVisibleItemIndex < dataList.size) {
                        m.isFirstVisibleItemInLazyColumn.value =
                            dataList[listState.firstVisibleItemIndex] == m
                    }
                    if (nextFirstVisibleItemIndex < dataList.size) {
                        m.isFirstCompletelyVisibleItemInLazyColumn.value =
                            dataList[nextFirstVisibleItemIndex] == m
                    }
                }
            }


            RxBus.getInstance().post(ListScrollEvent())

        }

        // This runs on every call made without an active scroll, even when the list is empty.
        if (!listState.isScrollInProgress) {
            onScrollStopped()
        }
    }

    /**
     * Returns 0 while listState is unset or after handleDestroy clears it.
     */
    fun getFirstVisibleItemIndex(): Int {
        if (listState != null)
            return listState!!.firstVisibleItemIndex
        else
            return 0
    }

    /**
     * 根据已记录的各项高度计算本次滚动的距离
     */
    fun computeScrollDistance(listState: LazyListState): Int {
        listState.layoutInfo.visibleItemsInfo.forEach {
            itemSizes.put(it.index, it.size)
        }
        var distance = 0
        // Sums the cached sizes of every item above the first visible one.
        for (i in 0..<listState.firstVisibleItemIndex) {
            distance += itemSizes.get(i) ?: 0
        }
        // Example: with sizes {0:100, 1:120}, first index 2 at offset 30 gives 250; with a
        // previous value of 200 it returns 50 and stores 250. Scrolling up yields negative values.
        val result = distance + listState.firstVisibleItemScrollOffset - scrollOffset
        scrollOffset = distance + listState.firstVisibleItemScrollOffset
        return result
    }


    /**
     * Returns null for an out-of-range index or for an item without a router.
     */
    fun getRouterByIndex(index: Int): BaseRouter? {
        if (index >= 0 && index < dataList.size) {
            if (dataList.get(index).router != null) {
                Log.d("getRouterByIndex", "" + dataList.get(index).router?.title)
                return dataList.get(index).router
            }
        }

        return null
    }

    /**
     * Both isRefreshEnabled and isLoadMoreEnabled return a fixed true.
     */
    fun isRefreshEnabled() = true


    fun isLoadMoreEnabled() = true

    /**
     * Returns false when no model is set.
     */
    fun isModelLoading(): Boolean {
        return model?.isLoading ?: false
    }

    /**
     * Clearing listState makes later index reads fall back to 0.
     */
    fun handleDestroy() {
        status.value = ComposableStatus.ON_DESTROY

        dataList.forEach { model ->
            model.composableStatus.value = ComposableStatus.ON_DESTROY
        }
        listState = null
    }

    fun handlePause() {
        status.value = ComposableStatus.ON_PAUSED

        dataList.forEach { model ->
            model.composableStatus.value = ComposableStatus.ON_PAUSED
        }
    }

    /**
     * Re-marks the first visible item, or index 0 when listState is null, as both first visible
     * and completely visible; other items' flags are left unchanged.
     */
    fun handleResume() {
        status.value = ComposableStatus.ON_RESUMED
        if (dataList.size > 0) {
            dataList[listState?.firstVisibleItemIndex ?: 0].isFirstVisibleItemInLazyColumn.value =
                true
            dataList[listState?.firstVisibleItemIndex ?: 0].isFirstCompletelyVisibleItemInLazyColumn.value =
                true
        }
        dataList.forEach { model ->
            model.composableStatus.value = ComposableStatus.ON_RESUMED
        }
    }

    companion object {
        /**
         * Ids joined by ";" are sent as one event each, skipping "-1", so "12;-1;34" sends 12 and
         * 34. Any exception, including from a null params, is swallowed and that view goes
         * unreported.
         */
        private fun reportNewsView(model: BaseNewsListViewModel, router: BaseRouter) {
            try {
                // 多个新闻 id 以 ";" 分隔，逐个上报，跳过 "-1"
                if (router.newsId != null && router.newsId.contains(";")) {
                    val ids = router.newsId.split(";").toTypedArray()
                    for (i in ids.indices) {
                        if (!"-1".equals(ids[i], ignoreCase = true)) {
                            Monitor.getInstance().onEvent(
                                "news_view",
                                Monitor.buildParams(
                                    Pair("title", model.params!!.title),
                                    Pair("news_id", ids[i]),
                                    Pair("class_id", router.classId),
                                )
                            )
                        }
                    }
                    return
                }
                Monitor.getInstance().onEvent(
                    "news_view",
                    Monitor.buildParams(
                        Pair("title", model.params!!.title),
                        Pair("news_id", router.newsId),
                        Pair("class_id", router.classId),
                    )
                )
            } catch (e: java.lang.Exception) {
            }
        }
    }
}
