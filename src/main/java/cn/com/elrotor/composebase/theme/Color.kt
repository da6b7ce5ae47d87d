/*
 * Opaque theme colors, written as ARGB values with alpha FF.
 */
package cn.com.elrotor.composebase.theme

import androidx.compose.ui.graphics.Color

val primaryColor = Color(0xFFD81E06)
val darkPrimaryColor = Color(0xFFA01604)
val primaryVariantColor = Color(0xFFB71905)
val secondaryColor = Color(0xFF1E88E5)
