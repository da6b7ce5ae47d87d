package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle

/**
 * One tab of the home screen's bottom bar: its route, icon, label and page.
 */
abstract class BottomNavigationItem(val route: String, val baseTitle: String, val baseIsH5: Boolean) {

    @Composable
    abstract fun Content(isSelected: MutableState<Boolean>, splashActivityLifecycle: State<Lifecycle.Event>)

    abstract fun iconContent(isSelected: MutableState<Boolean>): @Composable () -> Unit

    abstract fun labelContent(isSelected: MutableState<Boolean>): (@Composable () -> Unit)?

    abstract fun onClick(isSelected: Boolean)

    fun icon(isSelected: MutableState<Boolean>): @Composable () -> Unit = iconContent(isSelected)

    fun label(isSelected: MutableState<Boolean>): (@Composable () -> Unit)? = labelContent(isSelected)

    /**
     * The page, with ON_ANY standing for the activity's lifecycle when there is none.
     */
    @Composable
    fun content(isSelected: MutableState<Boolean>, lifecycleState: State<Lifecycle.Event>?) {
        Content(isSelected, lifecycleState ?: remember { mutableStateOf(Lifecycle.Event.ON_ANY) })
    }

    /**
     * Called on a tap of the tab with whether it was already the selected one.
     */
    fun updateSelected(isSelected: Boolean) {
        onClick(isSelected)
    }
}
