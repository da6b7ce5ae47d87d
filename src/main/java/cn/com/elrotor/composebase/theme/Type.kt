/*
 * Material typography of the theme, with every default text style.
 */
package cn.com.elrotor.composebase.theme

import androidx.compose.material.Typography

val Typography = Typography()
