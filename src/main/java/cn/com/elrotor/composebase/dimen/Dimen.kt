/*
 * Scales design sizes from a 320 by 480 px reference to the physical screen, then turns the scaled
 * pixels into Dp or Sp.
 */
package cn.com.elrotor.composebase.dimen

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import cn.com.elrotor.composebase.ComposeBaseApplication

/**
 * Evaluated once, the first time this file is used, so the application's onCreate must have run
 * before then or the !! throws.
 */
private val screenWidth = ComposeBaseApplication.sApplication!!.physicalScreenRectPx().width()
private val screenHeight = ComposeBaseApplication.sApplication!!.physicalScreenRectPx().height()
private val widthScale = screenWidth.toFloat() / 320
private val heightScale = screenHeight.toFloat() / 480

@Composable
fun sp(sp: Int): TextUnit = with(LocalDensity.current) {
    // On a 1080 px wide screen with density 3, sp(10) gives 1080/320*10 = 33.75, truncated to 33
    // px, which is 11 dp before conversion to sp.
    Dp((screenWidth.toFloat() / 320 * sp).toInt().px2dp()).toSp()
}

@Composable
fun dp(dp: Int) = dp.let {
    Dp((widthScale * dp).toInt().px2dp())
}

@Composable
fun px(px: Int) = px.let {
    (widthScale * px).toInt()
}

@Composable
fun dpHeight(dp: Int) = dp.let {
    Dp((dp * heightScale).toInt().px2dp())
}
