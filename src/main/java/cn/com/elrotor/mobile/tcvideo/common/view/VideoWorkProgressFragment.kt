/*
 * Builds, in code, a dialog with a message taken from the arguments, a horizontal bar out of 100,
 * a percent text and a cancel button. Callers make it with newInstance, set a stop listener and
 * push values through setProgress. The last value is kept in a field, so a value set before the
 * view exists is applied when onCreateView runs. onDestroyView drops the view references, so later
 * setProgress calls only store the value.
 */
package cn.com.elrotor.mobile.tcvideo.common.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/**
 * A work's progress in a dialog: its message, a bar with the percentage, and a stop button.
 */
class VideoWorkProgressFragment : DialogFragment() {
    private var onStopClickListener: View.OnClickListener? = null
    /**
     * Last reported percentage; it outlives the views and is applied to them in onCreateView.
     */
    private var progress = 0
    private var progressBar: ProgressBar? = null
    private var progressText: TextView? = null

    companion object {
        private const val KEY_TEXT = "text"

        fun newInstance(text: String): VideoWorkProgressFragment {
            val fragment = VideoWorkProgressFragment()
            fragment.arguments = Bundle().apply { putString(KEY_TEXT, text) }
            return fragment
        }
    }

    fun setOnStopClickListener(listener: View.OnClickListener) {
        onStopClickListener = listener
    }

    /**
     * Can be called before or after the view exists: the value is always stored, and the bar and
     * text update only while they are set. With max 100, a value of 45 fills about half the bar
     * and shows "45%".
     */
    fun setProgress(progress: Int) {
        this.progress = progress
        progressBar?.progress = progress
        progressText?.text = "$progress%"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // 16dp turned into pixels; at density 2.0 this gives 32.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER_HORIZONTAL
        root.setPadding(padding, padding, padding, padding)
        root.addView(TextView(context).apply { text = arguments?.getString(KEY_TEXT) })
        progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
        root.addView(progressBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        progressText = TextView(context)
        root.addView(progressText)
        root.addView(Button(context).apply {
            text = "取消"
            // The listener is read at click time, so one set after the view was built still
            // applies.
            setOnClickListener { onStopClickListener?.onClick(it) }
        })
        // Applies any progress that was set before the views existed.
        setProgress(progress)
        return root
    }

    override fun onDestroyView() {
        progressBar = null
        progressText = null
        super.onDestroyView()
    }
}
