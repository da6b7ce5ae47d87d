/*
 * Supplies a ripple theme with a transparent color and zero alpha, so touch, focus and hover
 * feedback draws nothing visible.
 */
@file:Suppress("DEPRECATION_ERROR")

package cn.com.elrotor.composebase.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * 自定义 RippleTheme，去除水面涟漪
 */
object ClearRippleTheme : RippleTheme {

    @Composable
    override fun defaultColor(): Color = Color.Transparent

    /**
     * The alpha is zero for all four interaction states.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(0.0f, 0.0f, 0.0f, 0.0f)
}
