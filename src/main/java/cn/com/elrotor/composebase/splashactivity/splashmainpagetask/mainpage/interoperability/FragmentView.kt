/*
 * Hosts a Fragment inside a FrameLayout so it can be placed where a plain View is expected. The
 * constructor gives the layout a generated id that the activity's fragment container does not
 * already resolve, then commits a transaction that replaces that id with the fragment.
 * destroyFragment later removes it through the same manager. The context must be an
 * AppCompatActivity, because every step goes through its supportFragmentManager.
 */
package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.interoperability

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainer
import androidx.fragment.app.FragmentManager
import kotlin.reflect.full.functions
import kotlin.reflect.jvm.isAccessible

@SuppressLint("ViewConstructor")
class FragmentView(context: Context?, fragment: Fragment) :
    FrameLayout(context!!) {
    var fragment: Fragment?

    init {
        this.fragment = fragment
        // Existing arguments are kept; only a null Bundle is replaced with an empty one.
        if (fragment.arguments == null) {
            fragment.arguments = Bundle()
        }
        // 生成一个在 FragmentManager 的 FragmentContainer 中尚未被使用的 id
        while (true) {
            val viewId = View.generateViewId()
            val fragmentManager = (context as AppCompatActivity).supportFragmentManager
            // Kotlin reflection finds FragmentManager's getContainer by name and makes it
            // callable, so the container can be asked whether an id is taken.
            val container = FragmentManager::class.functions.firstOrNull {
                it.name == "getContainer"
            }?.apply {
                isAccessible = true
            }?.call(fragmentManager) as FragmentContainer
            // An id the container can find is skipped, and the loop draws the next generated id.
            if (container.onFindViewById(viewId) == null) {
                id = viewId
                break
            }
        }

        (context as AppCompatActivity).supportFragmentManager
            .beginTransaction().replace(id, fragment).commit()
    }

    fun destroyFragment() {
        fragment?.let { (context as AppCompatActivity).supportFragmentManager.beginTransaction().remove(it).commit() }
    }

    fun hideFragment() {
        // Hiding and showing only change userVisibleHint; the view and the fragment stay attached.
        fragment?.userVisibleHint = false
    }

    fun showFragment() {
        fragment?.userVisibleHint = true
    }
}
