package cn.com.elrotor.mobile.wxhn.splash

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import cn.com.elrotor.mobile.wxhn.AppScreen

/** Acts on the app's Compose content as a user would: through its semantics. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
object Compose {

    fun views(): List<View> = AppScreen.rootViews().flatMap { all(it) }

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    /** Lays the Compose content out, as drawing a frame would (nothing draws here). */
    fun layout() = views().filterIsInstance<RootForTest>().forEach { it.measureAndLayoutForTest() }

    /** The semantics of every Compose root, laid out first. */
    fun nodes(): List<SemanticsNode> {
        layout()
        return views().filterIsInstance<RootForTest>().flatMap { subtree(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** The texts on screen (AppScreen's), with the Compose content laid out first. */
    fun texts(): List<String> {
        layout()
        return AppScreen.texts()
    }

    private fun subtree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { subtree(it) }

    private fun SemanticsNode.texts() = subtree(this).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    /** Taps the innermost tappable node that shows [text]. */
    fun click(text: String) {
        val node = nodes().filter { SemanticsActions.OnClick in it.config && text in it.texts() }.minBy { subtree(it).size }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Whether the tab showing [text] is the selected one. */
    fun isSelected(text: String): Boolean =
        nodes().first { SemanticsProperties.Selected in it.config && text in it.texts() }.config[SemanticsProperties.Selected]

    /** Scrolls the (one) pager or list to item [index]. */
    fun scrollTo(index: Int) {
        nodes().first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
    }

    /** Taps the tappable node without text inside the pager or list, e.g. a picture button. */
    fun clickInScrollable() {
        val list = nodes().first { SemanticsActions.ScrollToIndex in it.config }
        subtree(list).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
