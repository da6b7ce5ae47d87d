/*
 * Gives the splash framework the home popups, a privacy dialog and the bottom tabs' look.
 * popupTasks and clearPopups work on the dialogPopupTasks list of the current main composable
 * factory, so clearing here empties that factory's list until it is rebuilt. With no factory, the
 * list is empty and clearing does nothing. The icon and label lambdas read isSelected.value when
 * composed, so a change of selection recomposes them with the other look.
 */
package cn.com.elrotor.mobile.wxhn.splash.mainpage

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import cn.com.elrotor.composebase.dimen.dp
import cn.com.elrotor.composebase.dimen.sp
import cn.com.elrotor.composebase.splashactivity.ISplashService
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.getMainComposableFactory
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.DialogPopupTask
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.hdfb.moment.R

/**
 * The app's splash service: the home screen's popup queue, the privacy dialog, and the bottom
 * tabs' icons (a Lottie animation from the assets where one is given for the selected state) and
 * labels.
 */
class XhnSplashService : ISplashService {

    /**
     * Recomputed on each read, so it follows a factory whose lists reload has rebuilt.
     */
    override val popupTasks: List<DialogPopupTask>
        get() = getMainComposableFactory()?.dialogPopupTasks ?: emptyList()

    override fun showDialog(context: Context?, json: String?, title: String?) {
        // The context must not be null; a null context throws before any dialog is built.
        AlertDialog.Builder(context!!)
            .setTitle(title)
            .setMessage(json)
            .setPositiveButton(R.string.privacy_dialog_ok, null)
            .show()
    }

    override fun clearPopups() {
        getMainComposableFactory()?.dialogPopupTasks?.clear()
    }

    override fun getIcon(
        isSelected: MutableState<Boolean>,
        id: String,
        selectedResourceId: Int,
        unselectedResourceId: Int,
        selectedLottie: String?
    ): @Composable () -> Unit = {
        if (isSelected.value && selectedLottie != null) {
            // The asset loads asynchronously; until it is ready the composition is null and the
            // animation draws nothing.
            val composition by rememberLottieComposition(LottieCompositionSpec.Asset(selectedLottie))
            // Plays once from start to end each time the tab becomes selected, since this branch
            // leaves the composition when the tab is deselected.
            val progress by animateLottieCompositionAsState(composition)
            LottieAnimation(composition, { progress }, Modifier.size(dp(22)))
        } else {
            // Used for unselected tabs and for selected tabs that have no Lottie asset.
            Image(
                painter = painterResource(if (isSelected.value) selectedResourceId else unselectedResourceId),
                contentDescription = id,
                modifier = Modifier.size(dp(22))
            )
        }
    }

    /**
     * Selected labels are red and others grey, both at 11sp.
     */
    override fun createTabLabel(isSelected: MutableState<Boolean>, title: String): @Composable () -> Unit = {
        Text(
            text = title,
            color = if (isSelected.value) Color(0xFFE53935) else Color(0xFF757575),
            fontSize = sp(11)
        )
    }
}
