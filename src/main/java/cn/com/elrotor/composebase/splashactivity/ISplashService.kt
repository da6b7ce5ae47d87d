/*
 * Contract for a splash service holding a queue of popup tasks, showing a privacy dialog, clearing
 * popups, and building composable tab icons and labels that read a shared selection state.
 */
package cn.com.elrotor.composebase.splashactivity

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.DialogPopupTask

interface ISplashService {
    /**
     * 弹窗队列
     */
    val popupTasks :List<DialogPopupTask>
    /**
     * 隐私弹窗
     */
    fun showDialog(context: Context? ,json: String? ,title:String?)

    fun clearPopups()
    /**
     * 获取图标icon
     */
    fun getIcon(
        isSelected: MutableState<Boolean>,
        id: String,
        selectedResourceId: Int,
        unselectedResourceId: Int,
        selectedLottie:String ? = null
    ): @Composable () -> Unit

    /**
     * 获取文字
     */
    fun createTabLabel(isSelected: MutableState<Boolean>,title: String): @Composable () -> Unit

}
