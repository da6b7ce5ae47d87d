package cn.com.elrotor.mobile.base.mvvm.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel
import cn.com.elrotor.mobile.base.mvvm.viewmodel.ViewStatus
import cn.com.elrotor.mobile.base.tips.ViewTipsHelper

/**
 * A data-bound activity backed by one view model, as MvvmFragment is for fragments: the items of
 * the pages loaded so far reach [onNetworkResponded] (with isDataUpdated true), and a failure, an
 * empty list or the end of the list reach it with no data.
 */
abstract class MvvmActivity<V : ViewDataBinding, VM : MvvmBaseViewModel<D>, D : BaseViewModel> : AppCompatActivity() {
    lateinit var viewDataBinding: V
    lateinit var viewModel: VM
    private var tips: ViewTipsHelper? = null

    abstract fun createViewModel(): VM

    abstract fun getLayoutId(): Int

    abstract fun onNetworkResponded(sender: List<@JvmSuppressWildcards D>?, isDataUpdated: Boolean)

    abstract fun onViewCreated()

    protected abstract fun getFragmentTag(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        viewModel = createViewModel()
        onViewCreated()
        viewModel.dataList.observe(this) { onNetworkResponded(it, true) }
        viewModel.viewStatusLiveData.observe(this) { status ->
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
    fun initTips(view: View, retry: Runnable, isShowLoading: Boolean) {
        tips = ViewTipsHelper(view as ViewGroup, retry).also { if (isShowLoading) it.showLoading() }
    }

    fun showSuccess() {
        tips?.hide()
    }
}
