/*
 * Shows a remote image inside Compose by hosting a NetworkImageView and loading url into it.
 */
package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun NetworkBottomNavigationBarIcon(
    url: String,
    width: Int,
    height: Int
) {

        // urlState is written on every recomposition, and update reads it, so a changed url reruns
        // update and reloads the image.
        val urlState = remember { mutableStateOf<String?>(null) }
        urlState.value = url
        // factory runs once, so only the first width and height size the image.
        AndroidView(
            factory = { context -> NetworkImageView(context, width, height) },
            modifier = Modifier.fillMaxWidth(),
            update = { it.loadUrl(urlState.value!!) }
        )
    }
