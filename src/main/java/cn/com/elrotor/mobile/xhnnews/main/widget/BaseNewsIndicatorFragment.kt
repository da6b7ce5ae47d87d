package cn.com.elrotor.mobile.xhnnews.main.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.xhnnews.R

/**
 * The base of the news tab: its layout (data-bound or plain), the loading and error tips over the
 * content (the error's reload button, id tv_reload, and the no-network bar, id
 * iv_top_no_network, go to the fragment's click listener) and its bus registration.
 */
abstract class BaseNewsIndicatorFragment<P : Any> : Fragment() {
    lateinit var presenter: P
    lateinit var mContext: Context
    private var reload: (() -> Unit)? = null

    open fun isUserDataBinding(): Boolean = false

    open fun getDataBindingView(container: ViewGroup?): View? = null

    abstract fun setContentView(): Int

    abstract fun init()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (isUserDataBinding()) getDataBindingView(container) else inflater.inflate(setContentView(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val clicks = View.OnClickListener { v ->
            (this as? View.OnClickListener)?.onClick(v) ?: if (v.id == R.id.tv_reload) reload?.invoke() else Unit
        }
        view.requireViewById<View>(R.id.tv_reload).setOnClickListener(clicks)
        view.requireViewById<View>(R.id.iv_top_no_network).setOnClickListener(clicks)
        init()
    }

    /** Shows the loading tips over the content; [reload] runs when nobody else takes the reload tap. */
    fun initTips(content: View?, reload: () -> Unit) {
        this.reload = reload
        val root = view ?: return
        root.requireViewById<View>(R.id.tips_layout).visibility = View.VISIBLE
        root.requireViewById<View>(R.id.tips_loading).visibility = View.VISIBLE
        root.requireViewById<View>(R.id.tips_error).visibility = View.GONE
    }

    /**
     * A blocking error covers the content with the message and the reload button; otherwise the
     * content stays and the no-network bar shows above it.
     */
    fun showError(blocking: Boolean, message: String) {
        val root = view ?: return
        if (blocking) {
            root.requireViewById<View>(R.id.tips_layout).visibility = View.VISIBLE
            root.requireViewById<View>(R.id.tips_loading).visibility = View.GONE
            root.requireViewById<View>(R.id.tips_error).visibility = View.VISIBLE
            root.requireViewById<TextView>(R.id.tips_error_text).text = message
        } else {
            root.requireViewById<View>(R.id.iv_top_no_network).visibility = View.VISIBLE
        }
    }

    /** Takes the loading tips away; an error shown since stays. */
    fun hideLoading() {
        val root = view ?: return
        if (root.requireViewById<View>(R.id.tips_error).visibility != View.VISIBLE) {
            root.requireViewById<View>(R.id.tips_layout).visibility = View.GONE
        }
    }

    fun bindRxBus() {
        RxBus.getInstance().register(this)
    }

    override fun onDestroyView() {
        RxBus.getInstance().unregister(this)
        super.onDestroyView()
    }
}
