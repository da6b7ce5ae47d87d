/*
 * Renders a pull-to-refresh news list in Jetpack Compose for a view model supplied by each
 * subclass. onAttach parses the fragment arguments into params, and onCreateView then creates the
 * view model and a ComposeView. That view shows the view model's dataList and refreshing flag,
 * hands its coroutine scope and list state back to the view model, and passes load-more, refresh
 * and scroll signals to it. onResume registers with RxBus and onPause unregisters, so the
 * @Subscribe handlers act only between those two calls. Resume, pause and page selection all turn
 * the fragment's visibility into handleResume or handlePause on the view model.
 */
package com.evnedor.wxhn.newslist.compose.basenewslist

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.compose.tips.Tips
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.customview.ComposableStatus
import cn.com.elrotor.mobile.base.customview.RemoveRecyclerviewItemEvent
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams
import cn.com.elrotor.mobile.common.rxbusevent.MainActivityBottomItemNewsButtonRefreshEvent
import cn.com.elrotor.mobile.common.rxbusevent.NoAiRefreshEvent
import cn.com.elrotor.mobile.video.VideoPlayer
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import com.evnedor.wxhn.newslist.basenewslist.BaseNewsListFragment.INewsListScrollListener
import com.evnedor.wxhn.newslist.basenewslist.views.xinhunanhao.head.XinHuNanHaoHeadComposable
import com.evnedor.wxhn.newslist.compose.base.composablemanager.NewsListComposableServiceManager
import com.evnedor.wxhn.newslist.compose.base.lazycolumn.LoadMoreListHandler
import com.evnedor.wxhn.newslist.compose.swiperefreshlayout.SwipeRefreshLayout
import kotlinx.coroutines.launch

/**
 *  公共属性抽取到此基类中
 *
 */
abstract class BaseNewsListFragment<VM : BaseNewsListViewModel> : Fragment() {

    /**
     * Parsed in onAttach from the "NewsListFragmentParams" argument; null before that runs.
     */
    private var params: NewsListParams? = null

    /**
     * Set by createViewModel in onCreateView; the event handlers dereference it with !!, so they
     * depend on the view having been created first.
     */
    private var viewModel: VM? = null

    private var composeView: View? = null

    protected fun getParams(): NewsListParams? {
        return params
    }

    protected fun getViewModel(): VM? {
        return viewModel
    }

    @Subscribe
    open fun onRemoveItemEvent(event: RemoveRecyclerviewItemEvent) {
        // Takes the card carried by the event out of the view model's list; this runs only while
        // the fragment is registered on the bus.
        viewModel!!.removeBaseViewModel(event.baseViewModel)
    }

    @Subscribe
    open fun onMainBottomRefreshEvent(mainActivityBottomItemNewsButtonRefreshEvent: MainActivityBottomItemNewsButtonRefreshEvent?) {
        if (isResumed) { //回到当前页刷新数据
            // scope is assigned only when the Compose content first composes. The scroll and the
            // refresh run one after the other in a single coroutine, so refresh starts only once
            // the scroll animation has finished.
            viewModel!!.scope!!.launch {
                viewModel!!.listState?.animateScrollToItem(0)
                viewModel!!.refresh()
            }
        }
    }

    @Subscribe
    open fun onNoAiRefreshEvent(noAiRefreshEvent: NoAiRefreshEvent?) {
        if (isResumed) { //回到当前页刷新数据
            viewModel!!.scope!!.launch {
                viewModel!!.listState?.animateScrollToItem(0)
                viewModel!!.refresh()
            }
        }
    }

    /**
     * True only if this fragment and every ancestor fragment are resumed and have userVisibleHint
     * set; a resumed child whose parent's hint is false yields false.
     */
    protected open val isVisibleToUser: Boolean
        protected get() {
            var currentFragment: Fragment? = this
            do {
                if (!currentFragment!!.userVisibleHint || !currentFragment.isResumed) return false
                currentFragment = currentFragment.parentFragment
            } while (currentFragment != null)
            return true
        }

    /**
     * Repeats the visibility check from onResume, so that on a page switch the view model is
     * resumed or paused to match the selected page.
     */
    open fun onPageSelected() {
        Log.e(
            getFragmentTag(),
            "BaseNewsListViewModel onPageSelected onResume:" + params?.title + isVisibleToUser
        )
        if (isVisibleToUser) {
            viewModel?.handleResume()
        } else {
            viewModel?.handlePause()
        }
    }

    protected fun setParams(params: NewsListParams?) {
        this.params = params
    }

    protected fun setViewModel(viewModel: VM?) {
        this.viewModel = viewModel
    }

    protected abstract fun getFragmentTag(): String?
    abstract fun createViewModel(): VM?
    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
        // Arguments must contain this key, since requireArguments throws when the fragment has no
        // arguments bundle.
        params = GsonUtils.fromLocalJson(
            requireArguments().getString("NewsListFragmentParams"),
            NewsListParams::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        var context = requireContext()

        // Has to run before the content lambda composes, because that lambda reads viewModel with
        // !!.
        viewModel = createViewModel()

        composeView = ComposeView(context).apply {
            setContent {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

                val viewModel = viewModel!!
                val scope = rememberCoroutineScope()
                // The scope stays alive for as long as the composition does and is what the
                // refresh event handlers launch into.
                viewModel.scope = scope

                Tips(viewModel, true) {
                    SwipeRefreshLayout(
                        refreshing = viewModel.refreshing,
                        onRefresh = {
                            viewModel.refresh()
                        },

                        indicator = { _, _ -> }
                    ) {
                        val itemsState = rememberLazyListState()
                        // Stored again on each recomposition so the event handlers can scroll the
                        // same list to the top.
                        viewModel.listState = itemsState
                        LazyColumn(state = itemsState) {
                            itemsIndexed(
                                viewModel.dataList,
                                key = { index: Int, item: BaseViewModel ->
                                    item.lazyColumnItemsKey + "::" + index
                                }
                            ) { _, card: BaseViewModel ->
                                XinHuNanHaoHeadComposable(
                                    card.router,
                                    NewsListComposableServiceManager.getComposableService(card.javaClass.name)
                                        ?.backgroundColor
                                        ?: Color.White
                                ) {
                                    // Content comes from the service registered for the card's
                                    // runtime class name. An unregistered class only logs an error
                                    // and draws nothing inside the header, which also falls back
                                    // to a white background.
                                    NewsListComposableServiceManager.getComposableService(card.javaClass.name)
                                        ?.ItemComposable(card)
                                        ?: Log.e(
                                            "ComposableService",
                                            "Error !${card.javaClass.name} not register"
                                        )
                                }
                                // Runs on every composition of the card, so its status follows the
                                // fragment's visibility at that moment (the fragment's: inside
                                // ComposeView.apply a bare isVisibleToUser is the view's).
                                if (isResumed && this@BaseNewsListFragment.isVisibleToUser) {
                                    // Sets each card's status from the fragment's current state,
                                    // so the card can react to the fragment being paused or
                                    // resumed.
                                    card.composableStatus.value = ComposableStatus.ON_RESUMED
                                } else {
                                    card.composableStatus.value = ComposableStatus.ON_PAUSED
                                }
                            }
                        }

                        // 3 by default; subclasses override getLoadMoreThreshold to change how
                        // early the next page is requested.
                        val loadMoreThreshold = getLoadMoreThreshold()

                        itemsState.LoadMoreListHandler(loadMoreThreshold) {
                            // The next page is requested only when the view model has both refresh
                            // and load-more enabled.
                            if (viewModel.isRefreshEnabled() && viewModel.isLoadMoreEnabled()) {
                                viewModel.loadNextPage()
                            }
                        }
                        //监听下拉刷新
                        LaunchedEffect(viewModel.refreshing) {
                            // The effect restarts each time refreshing changes, and only the
                            // switch to true acts: it stops the video player, jumps to the top
                            // without animation and reports the refresh with the list's title and
                            // class id.
                            if (viewModel.refreshing) {
                                //视频播放器停止
                                VideoPlayer.getInstance().stop()
                                itemsState.scrollToItem(0)
                                Monitor.getInstance().onEvent(
                                    "news_list_refresh", Monitor.buildParams(
                                        Pair("title", params!!.title),
                                        Pair("class_id", params!!.classId)
                                    )
                                )
                            }
                        }
                        // Restarts whenever the first visible index, its offset or the layout info
                        // changes, so it runs on every scroll step. A parent fragment implementing
                        // INewsListScrollListener gets the distance computed by the view model.
                        LaunchedEffect(
                            itemsState.firstVisibleItemIndex,
                            itemsState.firstVisibleItemScrollOffset,
                            itemsState.layoutInfo
                        ) {
                            if (parentFragment is INewsListScrollListener) {
                                (parentFragment as INewsListScrollListener).onNewsListScroll(
                                    viewModel.computeScrollDistance(
                                        itemsState
                                    )
                                )
                            }
                            viewModel.onListScrolled(itemsState)
                        }
                    }
                }
            }
        }
        return composeView
    }

    /**
     * Passed to LoadMoreListHandler as the lookahead that triggers loadNextPage.
     */
    open fun getLoadMoreThreshold(): Int = 3

    override fun onDestroy() {
        super.onDestroy()
        // The view model is told first, then the compose view's children are removed and the
        // reference is dropped so the view is not kept past destruction.
        viewModel?.handleDestroy()
        if (composeView is ComposeView) {
            (composeView as ComposeView).removeAllViews()
        }
        composeView = null
    }


    override fun onPause() {
        super.onPause()
        // Unregistering here means bus events that arrive while paused are not handled.
        RxBus.getInstance().unregister(this)
        viewModel?.handlePause()
        Log.d(getFragmentTag(), "onPause:" + params?.title)
    }

    override fun onResume() {
        super.onResume()
        // Registration comes before the visibility check, so a fragment that is resumed but hidden
        // still receives bus events, but its view model is paused.
        RxBus.getInstance().register(this)
        Log.e(
            getFragmentTag(),
            "BaseNewsListViewModel onResume:" + params?.title + isVisibleToUser
        )
        if (isVisibleToUser) {
            viewModel?.handleResume()
        } else {
            viewModel?.handlePause()
        }
    }
}
