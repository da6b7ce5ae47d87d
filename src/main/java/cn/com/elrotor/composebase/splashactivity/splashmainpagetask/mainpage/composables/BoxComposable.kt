/*
 * Wraps the given content in a white Box that fills all the space it is given and centres its
 * children.
 */
package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun BoxComposable(
    content: @Composable () -> Unit
) {
    Box(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .fillMaxHeight(), contentAlignment = Alignment.Center
    ) {
       // content has no BoxScope receiver, so the centring comes only from contentAlignment.
       content()
    }
}
