/*
 * Wraps content in MaterialTheme, choosing the dark or light color palette from the darkTheme flag
 * and passing the shared typography and shapes. The flag defaults to the system dark-mode setting.
 */
package cn.com.elrotor.composebase.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/**
 * Both palettes share the variant and secondary colors, so primary is the only color that changes
 * between modes.
 */
private val darkColorPalette: Colors =
    darkColors(
        primary = darkPrimaryColor,
        primaryVariant = primaryVariantColor,
        secondary = secondaryColor
    )

private val lightColorPalette: Colors =
    lightColors(
        primary = primaryColor,
        primaryVariant = primaryVariantColor,
        secondary = secondaryColor
    )


@Composable
fun XhnTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Both palettes are built once at file level, so this only picks one of them on each
    // recomposition.
    val colors = if (darkTheme) darkColorPalette else lightColorPalette

    MaterialTheme(
        colors = colors,
        typography = Typography,
        shapes = shapes,
        content = content
    )
}
