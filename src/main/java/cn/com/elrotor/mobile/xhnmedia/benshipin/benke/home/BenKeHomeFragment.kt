/*
 * Hosts the video home feed: a two-column grid backed by BenKeHomeAdapter, with pull-to-refresh
 * and load-more wired to BenKeHomeViewModel. Results come back through onNetworkResponded. It
 * stops both refresh indicators and, only when the data changed, shows the content and replaces
 * the adapter's items.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.home

import androidx.recyclerview.widget.GridLayoutManager
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.view.MvvmFragment
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.databinding.FragmentBenkeHomeBinding

/**
 * 本刻视频
 *
 */
class BenKeHomeFragment : MvvmFragment<FragmentBenkeHomeBinding, BenKeHomeViewModel, BaseViewModel>() {
    private val adapter = BenKeHomeAdapter()

    override fun createViewModel(): BenKeHomeViewModel {
        return BenKeHomeViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_benke_home
    }

    override fun onNetworkResponded(sender: ArrayList<BaseViewModel>?, isDataUpdated: Boolean) {
        // Both indicators are finished on every response, whether or not the data changed, so
        // neither spinner is left running after a refresh or a page load.
        viewDataBinding.refreshLayout.finishRefresh()
        viewDataBinding.refreshLayout.finishLoadMore()
        if (isDataUpdated) {
            showSuccess()
            adapter.setItems(sender)
        }
    }

    override fun onViewCreated() {
        // The layout manager is set before the adapter because the adapter installs its span
        // lookup in onAttachedToRecyclerView only if a GridLayoutManager is already present. The 2
        // here becomes the full-row span for recommendation items.
        viewDataBinding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        viewDataBinding.recyclerView.adapter = adapter
        //刷新视频列表功能
        viewDataBinding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        viewDataBinding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadNextPage()

        }
        //没有数据时的展示
        initTips(viewDataBinding.refreshLayout, {
            viewModel.refresh()
        }, false)
    }

    override fun getFragmentTag(): String = "BenKeHomeFragment"

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
