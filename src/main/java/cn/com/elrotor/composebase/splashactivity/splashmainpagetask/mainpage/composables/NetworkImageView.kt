/*
 * A RelativeLayout holding one ImageView of fixed size, pinned bottom-centre; loadUrl has Glide
 * load a URL into it as a bitmap.
 */
package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.composables

import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide

class NetworkImageView(context: Context, width: Int, height: Int) :
    RelativeLayout(context) {

    private val imageView: ImageView

    init {
        // width and height go straight into LayoutParams, so they are pixels or the MATCH_PARENT /
        // WRAP_CONTENT constants.
        val lp = LayoutParams(width, height)
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);

        imageView = ImageView(context).apply { layoutParams = lp }
        addView(imageView)
    }

    fun loadUrl(url: String) {
        // Each call starts a new Glide request into the same imageView.
        Glide.with(context).asBitmap().load(url).into(imageView)
    }
}
