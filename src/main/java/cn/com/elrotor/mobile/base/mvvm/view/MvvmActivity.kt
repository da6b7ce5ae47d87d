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
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper

/**
 * A data-bound list activity backed by one view model: the items of the pages loaded so far reach
 * [onNetworkResponded] (with isDataUpdated true), and a failure, an empty list or the end of the
 * list reach it with no data; the tips show loading, empty, error and sign-in states.
 */
abstract class MvvmActivity<V : ViewDataBinding, VM : MvvmBaseViewModel<D>, D : BaseViewModel> : AppCompatActivity() {
    lateinit var viewDataBinding: V
    lateinit var viewModel: VM
    private var tips: DefaultTipsHelper? = null

    abstract fun createViewModel(): VM

    abstract fun getLayoutId(): Int

    abstract fun onNetworkResponded(sender: List<@JvmSuppressWildcards D>?, isDataUpdated: Boolean)

    abstract fun onViewCreated()

    protected abstract fun getFragmentTag(): String

    /** The picture of the empty tips. */
    protected open fun getNoDataResID(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        viewModel = createViewModel()
        onViewCreated()
        viewModel.dataList.observe(this) { onNetworkResponded(it, true) }
        viewModel.viewStatusLiveData.observe(this) { status ->
            when (status) {
                ViewStatus.EMPTY -> tips?.showEmpty(getNoDataResID())
                ViewStatus.REFRESH_ERROR -> tips?.showError(viewModel.errorMessage)
                else -> {}
            }
            if (status != ViewStatus.LOADING && status != ViewStatus.SHOW_CONTENT) {
                onNetworkResponded(null, false)
            }
        }
    }

    /**
     * Lays the tips over [view] (a frame): [retry] runs on a tap on the empty or error tips (or
     * [emptyRetry] on the empty tips, when given), [toLoginListener] on a tap on the sign-in tips.
     */
    fun initTips(
        view: View,
        retry: Runnable,
        emptyRetry: Runnable?,
        toLoginListener: DefaultTipsHelper.ToLoginListener?,
        isShowLoading: Boolean
    ) {
        tips = DefaultTipsHelper(view as ViewGroup, retry, emptyRetry ?: retry, toLoginListener).also { if (isShowLoading) it.showLoading() }
    }

    /** As above, the one [retry] for the empty and error tips, no sign-in tips. */
    fun initTips(view: View, retry: () -> Unit, isShowLoading: Boolean) {
        initTips(view, Runnable(retry), null, null, isShowLoading)
    }

    fun showSuccess() {
        tips?.hide()
    }

    fun showNoLogin() {
        tips?.showNoLogin()
    }

    fun hideNoLogin() {
        tips?.hide()
    }
}
