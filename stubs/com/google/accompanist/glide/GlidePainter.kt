/*
 * Stand-in for accompanist-glide (retired, not on Maven Central): a painter of the picture Glide
 * loads from the request, empty until it has loaded.
 */
package com.google.accompanist.glide

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** [fadeIn] is taken and not animated: the picture shows as soon as it is loaded. */
@Composable
fun rememberGlidePainter(request: Any?, fadeIn: Boolean = false): Painter {
    val context = LocalContext.current
    val painter = remember(request) { mutableStateOf<Painter>(ColorPainter(Color.Transparent)) }
    DisposableEffect(request) {
        val target = object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                painter.value = BitmapPainter(resource.toBitmap().asImageBitmap())
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        }
        Glide.with(context).load(request).into(target)
        onDispose { Glide.with(context).clear(target) }
    }
    return painter.value
}
