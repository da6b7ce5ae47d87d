/*
 * Helps with a FragmentContainerView declared in a layout file. inflateContainerView inflates the
 * layout without a parent, so the layout's root must itself be a FragmentContainerView.
 * findFragment returns the fragment that owns the container's first child view.
 */
package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.interoperability

import android.content.Context
import android.content.Context.LAYOUT_INFLATER_SERVICE
import android.util.Log
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.findFragment

object XmlInstantiateFragmentView {
    fun inflateContainerView(ctx: Context, @LayoutRes layoutId: Int): FragmentContainerView {
        val inflater = ctx.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return inflater.inflate(layoutId, null, false) as FragmentContainerView
    }

    fun findFragment(containerView: FragmentContainerView): Fragment? {
        if (containerView.childCount > 0) {
            return containerView.getChildAt(0).findFragment<Fragment>()
        } else {
            // An empty container, such as one whose fragment view is not yet added, logs this
            // error and yields null.
            Log.e("XmlInstantiateFragment", "containerView child count is ${containerView.childCount}, should bigger than 0")
        }
        return null
    }
}
