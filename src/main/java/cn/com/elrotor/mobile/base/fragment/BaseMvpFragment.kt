package cn.com.elrotor.mobile.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.presenter.BasePresenter
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper

/**
 * An MVP fragment: its layout, its presenter (attached to this fragment as its view), the
 * loading / empty / error tips and the RxBus registration.
 */
abstract class BaseMvpFragment<P : BasePresenter<*>> : Fragment() {
    lateinit var presenter: P
    protected lateinit var mContext: Context
    private var tips: DefaultTipsHelper? = null
    private var rxBusBound = false

    abstract fun setContentView(): Int

    abstract fun createPresenter(): P

    abstract fun init()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(setContentView(), container, false)

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mContext = requireContext()
        presenter = createPresenter()
        (presenter as BasePresenter<Any>).attachView(this)
        init()
    }

    /** Lays the loading tips over [view] (a frame); a tap on the error or empty tips runs [retry]. */
    fun initTips(view: View, retry: () -> Unit) {
        tips = DefaultTipsHelper(view as ViewGroup, Runnable(retry), Runnable(retry), null).also { it.showLoading() }
    }

    fun getTips(): DefaultTipsHelper = tips!!

    fun showError(show: Boolean, message: String?) {
        if (show) tips?.showError(message) else tips?.hide()
    }

    fun showEmpty(iconRes: Int) {
        tips?.showEmpty(iconRes)
    }

    fun hideEmpty() {
        tips?.hide()
    }

    fun hideLoading() {
        tips?.hide()
    }

    fun hideError() {
        tips?.hide()
    }

    fun bindRxBus() {
        RxBus.getInstance().register(this)
        rxBusBound = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (rxBusBound) {
            RxBus.getInstance().unregister(this)
            rxBusBound = false
        }
        presenter.detachView()
    }
}
