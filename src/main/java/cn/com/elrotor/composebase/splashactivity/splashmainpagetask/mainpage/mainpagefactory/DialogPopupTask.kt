package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle

/**
 * A popup that the home screen composes over its pages.
 */
abstract class DialogPopupTask {

    @Composable
    abstract fun DialogPopupTask(splashActivityLifecycle: State<Lifecycle.Event>, isForeground: State<Boolean>)

    /**
     * ON_ANY stands for the activity's lifecycle when there is none.
     */
    @Composable
    fun show(lifecycleState: State<Lifecycle.Event>?, isForeground: State<Boolean>) {
        DialogPopupTask(lifecycleState ?: remember { mutableStateOf(Lifecycle.Event.ON_ANY) }, isForeground)
    }
}
