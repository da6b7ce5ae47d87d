package cn.com.elrotor.mobile.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.presenter.BasePresenter
import cn.com.elrotor.mobile.base.tips.ViewTipsHelper

/**
 * Base of the app's fragments with a presenter of type [P]: the page is [getDataBindingView] or
 * else the layout [setContentView]; the presenter ([createPresenter], attached to this fragment as
 * its view) and then [init] run once it exists. A tips layer put over one view with [initTips]
 * shows loading, empty and errors; tapping an error or the empty tips retries.
 */
abstract class BaseMvpFragment<P> : Fragment() {
    protected lateinit var mContext: Context
    private var rootView: View? = null
    private var mPresenter: P? = null
    private var tips: ViewTipsHelper? = null
    private var rxBusBound = false

    val presenter: P
        get() = mPresenter!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = getDataBindingView(container) ?: inflater.inflate(setContentView(), container, false)
        return rootView
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter = createPresenter()
        (mPresenter as? BasePresenter<Any>)?.attachView(this)
        init()
    }

    open fun getDataBindingView(container: ViewGroup?): View? = null

    abstract fun setContentView(): Int

    /** The page's presenter, or null for a page with none. */
    open fun createPresenter(): P? = null

    abstract fun init()

    fun findViewById(id: Int): View = rootView!!.findViewById<View>(id)!!

    /** Puts the tips layer over [view] (a frame) and shows loading; [onRetry] runs on a tap on an error or the empty tips. */
    fun initTips(view: View, onRetry: () -> Unit) {
        tips = ViewTipsHelper(view as ViewGroup, Runnable(onRetry)).also { it.showLoading() }
    }

    fun getTips(): ViewTipsHelper = tips!!

    fun showLoading(show: Boolean) {
        if (show) tips?.showLoading() else tips?.hide()
    }

    fun hideLoading() {
        tips?.hide()
    }

    fun showError(show: Boolean) {
        showError(show, null)
    }

    fun showError(show: Boolean, message: String?) {
        if (show) tips?.showError(message) else tips?.hide()
    }

    fun hideError() {
        tips?.hide()
    }

    fun showEmpty(iconRes: Int) {
        tips?.showEmpty(iconRes)
    }

    fun hideEmpty() {
        tips?.hide()
    }

    fun bindRxBus() {
        RxBus.getInstance().register(this)
        rxBusBound = true
    }

    fun unBindRxBus() {
        RxBus.getInstance().unregister(this)
        rxBusBound = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (rxBusBound) unBindRxBus()
        (mPresenter as? BasePresenter<*>)?.detachView()
    }
}
