/*
 * Shows a two-column grid of witness videos, with pull-to-refresh and load-more, for the user in
 * the "uid" argument, or for the manage view when no uid is given. createPresenter reads the
 * arguments and builds the presenter. init then sets up the refresh layout and the RecyclerView,
 * starts the first load and binds RxBus. Presenter callbacks update the refresh layout and the
 * adapter, and showItems posts the totals over RxBus. A tap opens WitnessDetailActivity with the
 * presenter's list and paging state.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.rxbusevent.WitnessDeleteEvent
import cn.com.elrotor.mobile.common.rxbusevent.WitnessOrderRefreshEvent
import cn.com.elrotor.mobile.common.rxbusevent.WitnessPersonalTotalEvent
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.witness.detail.WitnessDetailActivity
import cn.com.elrotor.mobile.xhnmedia.witness.home.IVideoClicked
import cn.com.elrotor.mobile.xhnmedia.witness.home.WitnessPersonalListItemDecoration
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import kotlinx.android.synthetic.main.fragment_witness_list.*

class WitnessPersonalListFragment : BaseMvpFragment<WitnessPersonalListPresenter>(),
        WitnessPersonalListPresenter.IWitnessListView, IVideoClicked {

    // Created in initRecyclerView on the presenter's item list, so it must exist before any
    // presenter callback reaches showItems.
    private lateinit var adapter: WitnessPersonalRvAdapter
    // Filled in createPresenter. An empty value means no uid was passed, which selects the manage
    // mode in onVideoClicked.
    var userId: String = ""
    var status: String = ""

    override fun setContentView(): Int {
        return R.layout.fragment_witness_list
    }

    private fun initRefreshTips() {
        // The retry action on the tips view runs a full refresh.
        initTips(mSmartRefreshLayout) {
            presenter.refresh()
        }
        getTips().setPaddingBottom(resources.getDimensionPixelOffset(R.dimen.x200))
        // The first load starts only here, after the adapter has been set up, because init calls
        // initRecyclerView before this.
        presenter.load()
    }

    private fun initRecyclerView() {
        val layoutManager = GridLayoutManager(context, 2)
        mRecyclerView.layoutManager = layoutManager
        // The span count passed to the decoration (2) matches the grid's column count.
        mRecyclerView.addItemDecoration(WitnessPersonalListItemDecoration(
                mContext.resources.getDimensionPixelOffset(R.dimen.x2), 2))

        adapter = WitnessPersonalRvAdapter(presenter.getItems(), this)
        mRecyclerView.adapter = adapter
    }

    private fun initSmartRefresh() {
        // The Xinhunan build uses a ClassicsHeader with a transparent background
        if (BaseApplication.sIsXinhunan) {
            val header = ClassicsHeader(mContext)
            header.setPrimaryColors(Color.TRANSPARENT, mContext.resources.getColor(R.color.gray))
            mSmartRefreshLayout.setRefreshHeader(header)
        }

        mSmartRefreshLayout.setOnRefreshListener {
            presenter.refresh()
            // Load-more is turned back on here, because onNoMoreData switches it off.
            mSmartRefreshLayout.setEnableLoadMore(true)
        }
        mSmartRefreshLayout.setOnLoadMoreListener {
            presenter.loadMore()
        }
        if (mSmartRefreshLayout.refreshFooter != null) {
            (mSmartRefreshLayout.refreshFooter as ClassicsFooter).setFinishDuration(0)
        }
    }

    override fun createPresenter(): WitnessPersonalListPresenter {
        userId = arguments?.getString("uid") ?: ""
        // A missing status argument becomes "0".
        status = arguments?.getString("status") ?: "0"
        // Without a uid, the presenter is built from the status alone.
        return if (!TextUtils.isEmpty(userId)) {
            WitnessPersonalListPresenter(status, userId)
        } else {
            WitnessPersonalListPresenter(status)
        }
    }

    // Unlike onRefreshError, this only stops the refresh and shows a toast; no error view appears.
    override fun onLoadError(error: String?) {
        mSmartRefreshLayout.finishRefresh()
        if (!TextUtils.isEmpty(error)) {
            MyToast.show(context, error)
        }
    }

    override fun onLoadMoreFailed(error: String?) {
        mSmartRefreshLayout.finishLoadMore(false)
        if (!TextUtils.isEmpty(error)) {
            MyToast.show(context, error)
        }
    }

    override fun onRefreshError(error: String?) {
        mSmartRefreshLayout.finishRefresh()
        showError(true, error)
    }

    override fun onEmpty() {
        showEmpty(R.mipmap.tips_no_witness_my)
    }

    override fun showItems(viewModels: MutableList<BaseViewModel>?) {
        adapter.setItems(viewModels)
        // The totals event is posted after every successful result, whether it came from a refresh
        // or a load-more.
        RxBus.getInstance().post(WitnessPersonalTotalEvent(presenter.getTotal(), presenter.getPassedTotal(), presenter.getFailedTotal()))
        hideEmpty()
        hideLoading()
        hideError()
        mSmartRefreshLayout.finishRefresh()
        // Both animations are closed, since the same callback serves refresh and load-more.
        mSmartRefreshLayout.finishLoadMore(true)
    }

    override fun onNoMoreData() {
        mSmartRefreshLayout.finishLoadMore(true)
        // Load-more stays off until the next pull-to-refresh.
        mSmartRefreshLayout.setEnableLoadMore(false)
        MyToast.show(context, getString(R.string.no_more_data))
    }

    @Subscribe
    fun onWitnessDeleted(witnessDeleteEvent: WitnessDeleteEvent) {
        // A deletion anywhere reloads this list through the presenter.
        presenter.refresh()
    }

    @Subscribe
    fun onOrderRefresh(event: WitnessOrderRefreshEvent) {
        presenter.refresh()
    }

    override fun init() {
        initSmartRefresh()
        initRecyclerView()
        initRefreshTips()
        bindRxBus()
    }

    override fun onVideoClicked(index: Int) {
        val intent = Intent(mContext, WitnessDetailActivity::class.java)
        if (!TextUtils.isEmpty(userId)) {
            intent.putExtra("isFromPersonal", true)
            intent.putExtra("uId", userId)
        } else {
            intent.putExtra("isFromManage", true)
        }
        intent.putExtra("status", status)
        // The index is passed as a string.
        intent.putExtra("index", "" + index)
        intent.putExtra("rTime", "" + presenter.getRefreshTime())
        intent.putExtra("videoList", presenter.getVideoList())
        // The page is never lower than "1": getPage() of 0 sends "1", and 3 sends "3".
        if(presenter.getPage()<=0){
            intent.putExtra("page", "1")
        }else{
            intent.putExtra("page", "" + presenter.getPage())
        }
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is destroyed together with the view, not the fragment.
        presenter.destroy()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }
}
