/*
 * Shows the live home in a two column grid, with refresh and load more driven by the smart layout.
 * Its data comes from a VideoLiveViewModel built for the module id in the arguments. Each response
 * recounts the header items among the results and gives that count to the item decoration before
 * the adapter gets the new items.
 */
package cn.com.elrotor.mobile.xhnmedia.live.ui.home

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.view.MvvmFragment
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.databinding.FragmentVideoLiveBinding
import cn.com.elrotor.mobile.xhnmedia.live.views.notice.LiveNoticeViewModel
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveViewModel
import cn.com.elrotor.mobile.xhnmedia.live.views.review.LiveReviewHeadModel
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import kotlinx.android.synthetic.main.fragment_video_live.*

/**
 * 直播聚合页fragment
 */
class VideoLiveHomeFragment : MvvmFragment<FragmentVideoLiveBinding, VideoLiveViewModel, BaseViewModel>() {
    private var moduleId: String = ""
    private var liveItemCount: Int = 0
    private var adapter = VideoLiveHomeRvAdapter()
    private var itemDecoration = LiveHomeItemDecoration()
    // Only the notice, live and review head models count. On a refresh the model puts them ahead
    // of the plain review entries.
    private fun isLiveCountedItem(item: BaseViewModel?): Boolean {
        return when (item) {
            is LiveNoticeViewModel -> {
                true
            }
            is LiveViewModel -> {
                true
            }
            is LiveReviewHeadModel -> {
                true
            }
            else -> {
                false
            }
        }
    }



    // Pull to refresh and the retry from initTips both go through here, so load more is switched
    // on again before every refresh. Load more itself calls loadNextPage directly.
    private fun refreshData(){
        smartLayout.setEnableLoadMore(true)
        viewModel.refresh()
    }
    override fun createViewModel(): VideoLiveViewModel = VideoLiveViewModel(moduleId)

    override fun getLayoutId() = R.layout.fragment_video_live

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // createViewModel reads moduleId, so it has to be set from the arguments before the view
        // model is created. Without the argument it stays empty.
        moduleId = arguments?.getString("module_id") ?: ""
    }


    override fun onNetworkResponded(sender: ArrayList<BaseViewModel>?, isDataUpdated: Boolean) {
        sender?.let {
            // An empty or null sender keeps the last header count. For example, a notice block, a
            // review head and five review entries give a count of 2.
            if (it.size > 0) {
                liveItemCount = 0
                for (item in it) {
                    if (isLiveCountedItem(item)) liveItemCount++
                }
                itemDecoration.setHeaderCount(liveItemCount)
            }
        }
        smartLayout.finishRefresh()
        smartLayout.finishLoadMore()
        if (isDataUpdated) {
            showSuccess()
            adapter.setItems(sender)
        }
    }

    override fun onViewCreated() {
        this.context ?: return
        recyclerview.layoutManager = GridLayoutManager(context, 2)
        recyclerview.addItemDecoration(itemDecoration)
        recyclerview.adapter = adapter

        smartLayout.setOnLoadMoreListener { viewModel.loadNextPage() }
        smartLayout.setRefreshHeader(ClassicsHeader(activity))
        smartLayout.setOnRefreshListener { refreshData() }
        initTips(smartLayout, { refreshData() }, false)
    }

    override fun getFragmentTag() = "LiveFragment"

}
