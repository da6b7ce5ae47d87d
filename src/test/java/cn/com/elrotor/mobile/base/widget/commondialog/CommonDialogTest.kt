/*
 * Drives three dialogs from CommonDialog on a bare Robolectric activity and checks them through
 * the texts of every attached window. Showing, clicking and dismissing are each followed by idling
 * the main looper, so posted window work has run before the window list is read. The click helper
 * walks the window roots depth first, clicks the first TextView whose text matches exactly, then
 * idles so the listener and the dismissal have both run before the next assertion.
 */
package cn.com.elrotor.mobile.base.widget.commondialog

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.com.elrotor.mobile.wxhn.AppScreen
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonDialogTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            // Depth-first search: children are tried in index order and the first match found in
            // any subtree wins.
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // firstNotNullOf throws if no window holds the text, which fails the test at the click.
        AppScreen.rootViews().firstNotNullOf { find(it) }.performClick()
        idle()
    }

    @Test
    fun loadingBottomMenuAndConfirm() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val loading = CommonDialog.createLoadingView(activity)
        loading.show(); idle()
        assertTrue(AppScreen.texts().contains("加载中..."))
        loading.dismiss(); idle()

        var selected = ""
        CommonDialog.showBottomMenuDialog(activity, arrayOf("拍照", "相册"), OnSelectListener { position, text ->
            selected = "$position $text"
        })
        idle()
        assertTrue(AppScreen.texts().containsAll(listOf("请选择", "拍照", "相册")))
        click("相册")
        // The position is zero-based, so the second item gives "1 相册".
        assertEquals("1 相册", selected)
        // Choosing an item also closes the menu, so its other entry is gone from every window.
        assertFalse(AppScreen.texts().contains("拍照"))

        var confirmed = false
        CommonDialog.showConfirmDialog(activity, "确定删除这条评论吗？", OnConfirmListener { confirmed = true })
        idle()
        assertTrue(AppScreen.texts().containsAll(listOf("提示", "确定删除这条评论吗？", "取消", "确认")))
        click("确认")
        assertTrue(confirmed)
        assertFalse(AppScreen.texts().contains("确定删除这条评论吗？"))
    }
}
