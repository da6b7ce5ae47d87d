/*
 * A step in the splash sequence that draws its content only when the view model's current task has
 * the same index, or, if it is skippable, when the current task comes earlier.
 */
package cn.com.elrotor.composebase.splashactivity

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel

interface ISplashComposableTask {
    /**
     *  所属模块所处的启动流程序列
     */
    val index: Int


    /**
     * Compose 控件工厂
     */
    val itemContent: @Composable (viewModel: SplashViewModel, isSkipMode: Boolean) -> Unit

    @Composable
    fun SplashComposableItem() {
        val splashViewModel = viewModel<SplashViewModel>()
        if (splashViewModel.tasks[splashViewModel.currentTaskIndex.value].index == index ||
            (isSkippable() && splashViewModel.tasks[splashViewModel.currentTaskIndex.value].index < index)
        ) {
            // With the current task at index 1 and this skippable task at index 3, the content
            // draws with isSkipMode true; once the current index reaches 3 it is false.
            itemContent.invoke(splashViewModel, isSkippable() && splashViewModel.tasks[splashViewModel.currentTaskIndex.value].index < index)
        }
    }

    /**
     * False by default, so a task shows only on its own step.
     */
    fun isSkippable(): Boolean {
        return false
    }
}
