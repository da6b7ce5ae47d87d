/*
 * Screen that shows the reading history in a pull-to-refresh list, with loading more turned off.
 * Pulling down, or the retry action set up by `initTips`, calls `viewModel.refresh()`. Results
 * come back through `onNetworkResponded`, which stops the refresh animation and fills the adapter.
 */
package com.evnedor.wxhn.newslist.readhistory

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.view.MvvmActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.basenewslist.BaseNewsListRecyclerViewAdapter
import com.evnedor.wxhn.newslist.databinding.ActivityReadHistoryBinding
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader

@Route(path = "/readhistory/act")
class ReadHistoryActivity : MvvmActivity<ActivityReadHistoryBinding, HistoryViewModel, BaseViewModel>(), View.OnClickListener {
    /**
     * Starts with an empty list, and `onNetworkResponded` replaces its items.
     */
    private val adapter = BaseNewsListRecyclerViewAdapter(ArrayList())
    private lateinit var smartLayout: SmartRefreshLayout
    private lateinit var recyclerview: RecyclerView

    /**
     * The layout argument is not used, because the header is stopped in `onNetworkResponded`.
     */
    private fun refreshWithLayout(refreshLayout: RefreshLayout) {
        viewModel.refresh()
    }

    override fun createViewModel(): HistoryViewModel {
        return HistoryViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_read_history
    }

    /**
     * Only the title bar's left button is handled, and it closes the screen.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.common_left -> {
                finish()
            }
        }
    }

    private fun refreshFromTips() {
        viewModel.refresh()
    }

    /**
     * The refresh header is stopped on every response. Items and the success state are updated
     * only when `isDataUpdated` is true, so the list otherwise keeps what it showed.
     */
    override fun onNetworkResponded(sender: List<BaseViewModel>?, isDataUpdated: Boolean) {
        smartLayout.finishRefresh()
        if (isDataUpdated) {
            showSuccess()
            adapter.setItems(sender)
        }
    }

    override fun onViewCreated() {
        smartLayout = findViewById(R.id.smartLayout)
        recyclerview = findViewById(R.id.recyclerview)
        initCommonTitleBar("阅读历史", this)
        recyclerview.layoutManager = LinearLayoutManager(mContext)
        recyclerview.adapter = adapter
        // Load-more is turned off here, so the only trigger for loading is a refresh.
        smartLayout.setEnableLoadMore(false)
        smartLayout.setOnRefreshListener { refreshLayout: RefreshLayout -> this.refreshWithLayout(refreshLayout) }
        smartLayout.setRefreshHeader(ClassicsHeader(mContext))
        initTips(smartLayout, Runnable { refreshFromTips() }, false)
    }

    override fun getFragmentTag(): String {
        return "ReadHistoryActivity"
    }
}
