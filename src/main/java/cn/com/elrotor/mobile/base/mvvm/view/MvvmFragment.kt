package cn.com.elrotor.mobile.base.mvvm.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel
import cn.com.elrotor.mobile.base.mvvm.viewmodel.ViewStatus
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper

/**
 * A data-bound list fragment backed by one view model, as MvvmActivity is for activities: the
 * items of the pages loaded so far reach [onNetworkResponded] (with isDataUpdated true), and a
 * failure, an empty list or the end of the list reach it with no data.
 */
abstract class MvvmFragment<V : ViewDataBinding, VM : MvvmBaseViewModel<D>, D : BaseViewModel> : Fragment() {
    lateinit var viewDataBinding: V
    lateinit var viewModel: VM
    private var tips: DefaultTipsHelper? = null

    abstract fun createViewModel(): VM

    abstract fun getLayoutId(): Int

    abstract fun onNetworkResponded(sender: ArrayList<D>?, isDataUpdated: Boolean)

    abstract fun onViewCreated()

    abstract fun getFragmentTag(): String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = createViewModel()
        onViewCreated()
        viewModel.dataList.observe(viewLifecycleOwner) { onNetworkResponded(it, true) }
        viewModel.viewStatusLiveData.observe(viewLifecycleOwner) { status ->
            when (status) {
                ViewStatus.EMPTY -> tips?.showEmpty(0)
                ViewStatus.REFRESH_ERROR -> tips?.showError(viewModel.errorMessage)
                else -> {}
            }
            if (status != ViewStatus.LOADING && status != ViewStatus.SHOW_CONTENT) {
                onNetworkResponded(null, false)
            }
        }
    }

    /** Lays the tips over [view] (a frame); a tap on the empty or error tips runs [retry]. */
    fun initTips(view: View, retry: () -> Unit, isShowLoading: Boolean) {
        tips = DefaultTipsHelper(view as ViewGroup, Runnable(retry), Runnable(retry), null).also { if (isShowLoading) it.showLoading() }
    }

    fun showSuccess() {
        tips?.hide()
    }
}
