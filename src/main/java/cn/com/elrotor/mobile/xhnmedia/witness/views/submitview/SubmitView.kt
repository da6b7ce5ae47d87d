/*
 * Shows a floating submit control made of two images, where tapping either image asks for storage,
 * audio and camera permissions through DexterExt. Once they are granted, it opens the
 * "/video/witness/submit" route. collapse() and expand() swap which image is visible, using scale
 * animations, and a two-value state field makes repeated calls do nothing. Each of the three
 * constructors inflates the same layout, wires both clicks and loads the animations, so the
 * lateinit animations exist before collapse() or expand() can run.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.views.submitview

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import cn.com.elrotor.mobile.common.utils.DexterExt
import cn.com.elrotor.mobile.xhnmedia.R
import com.alibaba.android.arouter.launcher.ARouter

class SubmitView : FrameLayout {

    // 0 缩小 1 放大
    private var state = 1

    private lateinit var showAnimation: Animation
    private lateinit var hideAnimation: Animation

    /**
     * The three constructors repeat the same body, so any change to the inflation or wiring must
     * be made in all of them.
     */
    constructor(context: Context) : super(context) {
        (getContext()
            ?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).also {
            // The layout is inflated with attachToRoot false and then added, so its root becomes a
            // child of this FrameLayout.
            addView(
                it.inflate(
                    R.layout.item_witness_submit_view,
                    this, false
                )
            )
        }

        // The findViewById lookups need the layout added above first; without it they would find
        // no view.
        findViewById<ImageView>(R.id.witness_submit_show).setOnClickListener {
            onShowClick(this, it)
        }
        findViewById<ImageView>(R.id.witness_submit_hide).setOnClickListener {
            onHideClick(this, it)
        }

        initAnimations()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        (getContext()
            ?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).also {
            addView(
                it.inflate(
                    R.layout.item_witness_submit_view,
                    this, false
                )
            )
        }

        findViewById<ImageView>(R.id.witness_submit_show).setOnClickListener {
            onShowClick(this, it)
        }

        findViewById<ImageView>(R.id.witness_submit_hide).setOnClickListener {
            onHideClick(this, it)
        }

        initAnimations()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        (getContext()
            ?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).also {
            addView(
                it.inflate(
                    R.layout.item_witness_submit_view,
                    this, false
                )
            )
        }

        findViewById<ImageView>(R.id.witness_submit_show).setOnClickListener {
            onShowClick(this, it)
        }

        findViewById<ImageView>(R.id.witness_submit_hide).setOnClickListener {
            onHideClick(this, it)
        }

        initAnimations()
    }

    /**
     * Navigation happens only inside onGranted; this object overrides no other callback.
     */
    private fun onShowClick(submitView: SubmitView, v: View) {
        v.let { view ->
            DexterExt.checkPermissions(
                context,
                DexterExt.permissionsOf( Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA),object :DexterExt.CheckPermissionCallback{
                    override fun onGranted() {
                        ARouter.getInstance().build("/video/witness/submit").navigation()
                    }

                }

            )
        }
    }

    /**
     * The hide image runs the same permission check and route as the show image, so both open the
     * same screen.
     */
    private fun onHideClick(submitView: SubmitView, v: View) {
        v.let { view ->
            DexterExt.checkPermissions(
                context,
                DexterExt.permissionsOf( Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA),object :DexterExt.CheckPermissionCallback{
                    override fun onGranted() {
                        ARouter.getInstance().build("/video/witness/submit").navigation()
                    }

                })
        }
    }

    private fun initAnimations() {
        // The show and hide animations are shared by both images, and the role each one plays is
        // set by collapse() and expand().
        showAnimation = AnimationUtils.loadAnimation(context, R.anim.witness_scale_animation_show)
        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.witness_scale_animation_hide)
    }

    // 收起
    fun collapse() {
        // From state 1, the hide image scales in and becomes VISIBLE, while the show image plays
        // the hide animation and goes GONE; a second call finds state 0 and does nothing.
        if (state == 1) {
            state = 0
            findViewById<ImageView>(R.id.witness_submit_hide).apply {
                this.startAnimation(showAnimation)
                visibility = View.VISIBLE
            }
            findViewById<ImageView>(R.id.witness_submit_show).apply {
                startAnimation(hideAnimation)
                visibility = View.GONE
            }
        }
    }

    // 展示
    fun expand() {
        // This is the mirror of collapse(): from state 0, the show image scales in and the hide
        // image scales out and goes GONE.
        if (state == 0) {
            state = 1
            findViewById<ImageView>(R.id.witness_submit_show).apply {
                this.startAnimation(showAnimation)
                visibility = View.VISIBLE
            }

            findViewById<ImageView>(R.id.witness_submit_hide).apply {
                this.startAnimation(hideAnimation)
                visibility = View.GONE
            }
        }
    }

}
