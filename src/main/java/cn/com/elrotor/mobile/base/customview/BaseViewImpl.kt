package cn.com.elrotor.mobile.base.customview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlin.math.ceil

/**
 * A custom view made of a data-binding layout: it inflates [setViewLayoutId], hands taps on the
 * root to [onRootClick] and shows its data through [setDataToView].
 *
 * It can also stay up for a limited time: given [setVisibilityTimes] seconds, it counts them down
 * once attached, checking every [setRuntime] milliseconds, and tells [onVisibilityCountDown] the
 * seconds left and [onVisibilityTimeUp] the end.
 */
abstract class BaseViewImpl<B : ViewDataBinding, D> : FrameLayout, View.OnClickListener {
    val dataBinding: B

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), setViewLayoutId(), this, false)
        addView(dataBinding.root)
        dataBinding.root.setOnClickListener { onRootClick(it) }
    }

    abstract fun setViewLayoutId(): Int

    abstract fun onRootClick(view: View)

    abstract fun setDataToView(data: D)

    override fun onClick(v: View) {
    }

    fun setData(data: D) {
        setDataToView(data)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var runtime = 1000
    private var visibilityTimes = 0
    private var shownAt = 0L

    fun setRuntime(runtime: Int) {
        this.runtime = runtime
    }

    fun setVisibilityTimes(times: Int) {
        visibilityTimes = times
    }

    open fun onVisibilityCountDown(secondsLeft: Int) {
    }

    open fun onVisibilityTimeUp() {
    }

    private val tick = object : Runnable {
        override fun run() {
            val left = visibilityTimes * 1000L - (SystemClock.uptimeMillis() - shownAt)
            if (left <= 0) {
                onVisibilityTimeUp()
            } else {
                onVisibilityCountDown(ceil(left / 1000.0).toInt())
                handler.postDelayed(this, runtime.toLong())
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (visibilityTimes > 0) {
            shownAt = SystemClock.uptimeMillis()
            tick.run()
        }
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(tick)
        super.onDetachedFromWindow()
    }
}
