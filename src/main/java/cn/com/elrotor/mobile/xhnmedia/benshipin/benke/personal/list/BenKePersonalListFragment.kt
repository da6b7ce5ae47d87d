package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal.list

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.view.MvvmFragment
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.databinding.FragmentBenkePersonalListBinding
import com.evnedor.wxhn.newslist.basenewslist.BaseNewsListRecyclerViewAdapter

/**
 * accountId and listType are fixed for the fragment's life and only used to build the view model.
 * They are kept in the arguments, so a fragment the system makes again on restore has them too.
 */
class BenKePersonalListFragment() : MvvmFragment<FragmentBenkePersonalListBinding, BenKePersonalListViewModel, BaseViewModel>() {

    private val accountId: Int get() = requireArguments().getInt("accountId")
    private val listType: Int get() = requireArguments().getInt("listType")
    private val adapter:BaseNewsListRecyclerViewAdapter = BaseNewsListRecyclerViewAdapter(ArrayList())

    constructor(accountId: Int, listType: Int) : this() {
        arguments = Bundle().apply { putInt("accountId", accountId); putInt("listType", listType) }
    }

    override fun createViewModel(): BenKePersonalListViewModel {
       return BenKePersonalListViewModel(this.accountId,this.listType)
    }

    /**
     * This is the same adapter instance the recycler view shows, so items set on it appear on
     * screen.
     */
    fun getAdapter():BaseNewsListRecyclerViewAdapter{
        return  adapter
    }

    override fun getLayoutId(): Int {
       return R.layout.fragment_benke_personal_list
    }

    /**
     * The list is replaced only when isDataUpdated is true; otherwise the items already shown
     * stay.
     */
    override fun onNetworkResponded(sender: ArrayList<BaseViewModel>?, isDataUpdated: Boolean) {
        viewDataBinding.smartLayout.finishRefresh()
        viewDataBinding.smartLayout.finishLoadMore()
        if (isDataUpdated) {
            showSuccess()
            adapter.setItems(sender)
        }
    }

    override fun onViewCreated() {
        // listType 0 shows a single column list, any other type a two column grid
        if (listType == 0)
            viewDataBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        else
            viewDataBinding.recyclerView.layoutManager = GridLayoutManager(context,2)
        viewDataBinding.recyclerView.adapter = adapter

        viewDataBinding.smartLayout.setOnRefreshListener { viewModel.refresh() }
        viewDataBinding.smartLayout.setOnLoadMoreListener { viewModel.loadNextPage() }

        // The retry action of the tips view runs the same refresh as the layout callback above.
        initTips(viewDataBinding.smartLayout, { viewModel.refresh() }, false)
    }

    override fun getFragmentTag(): String {
        return "BenKePersonalListFragment"
    }
}
