package cn.com.elrotor.mobile.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.R

/**
 * Base of the app's fragments with a presenter of type [P]: the page is [getDataBindingView] or
 * else the layout [setContentView]; [init] runs once it exists. A tips layer put over one view
 * with [initTips] shows loading and errors; tapping an error retries.
 */
abstract class BaseMvpFragment<P> : Fragment() {
    protected lateinit var mContext: Context
    private var rootView: View? = null
    private var tipsView: TextView? = null
    private var retry: (() -> Unit)? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = getDataBindingView(container) ?: inflater.inflate(setContentView(), container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    open fun getDataBindingView(container: ViewGroup?): View? = null

    abstract fun setContentView(): Int

    abstract fun init()

    fun findViewById(id: Int): View = rootView!!.findViewById<View>(id)!!

    /**
     * Puts the tips layer over [view]; [onRetry] runs when an error is tapped.
     */
    fun initTips(view: View, onRetry: () -> Unit) {
        retry = onRetry
        val parent = view.parent as ViewGroup
        val index = parent.indexOfChild(view)
        val frame = FrameLayout(view.context)
        parent.removeViewAt(index)
        frame.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        tipsView = TextView(view.context).apply {
            gravity = Gravity.CENTER
            setBackgroundResource(R.color.white)
            setTextColor(0xFF616161.toInt())
            visibility = View.GONE
        }
        frame.addView(tipsView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        parent.addView(frame, index, view.layoutParams)
    }

    fun showLoading(show: Boolean) {
        showTips(show, getString(R.string.tips_loading), null)
    }

    fun hideLoading() {
        showTips(false, null, null)
    }

    fun showError(show: Boolean) {
        showError(show, null)
    }

    fun showError(show: Boolean, message: String?) {
        val text = getString(R.string.tips_load_failed) + if (message.isNullOrEmpty()) "" else "\n$message"
        showTips(show, text) {
            showLoading(true)
            retry?.invoke()
        }
    }

    private fun showTips(show: Boolean, text: String?, onClick: (() -> Unit)?) {
        val tips = tipsView ?: return
        tips.visibility = if (show) View.VISIBLE else View.GONE
        tips.text = text
        if (onClick == null) {
            tips.setOnClickListener(null)
            tips.isClickable = false
        } else {
            tips.setOnClickListener { onClick() }
        }
    }

    fun unBindRxBus() {
        RxBus.getInstance().unregister(this)
    }
}
