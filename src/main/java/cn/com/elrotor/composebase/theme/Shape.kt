/*
 * Material shapes of the theme, with every default kept.
 */
package cn.com.elrotor.composebase.theme

import androidx.compose.material.Shapes

val shapes = Shapes()
