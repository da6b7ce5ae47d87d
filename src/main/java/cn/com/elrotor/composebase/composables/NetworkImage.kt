/*
 * Draws an image loaded from a URL through a Glide-backed painter, cropped by default and without
 * a fade-in.
 */
package cn.com.elrotor.composebase.composables

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.google.accompanist.glide.rememberGlidePainter

@Composable
fun NetworkImage(
    url: String,
    modifier: Modifier = Modifier,
    scale: ContentScale = ContentScale.Crop
) {
    // The empty content description gives accessibility services no label for this image.
    Image(
        painter = rememberGlidePainter(url, fadeIn = false),
        contentDescription = "",
        modifier = modifier,
        contentScale = scale
    )
}
