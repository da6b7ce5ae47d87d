package cn.com.elrotor.mobile.base.compose.tips

import androidx.compose.runtime.Composable

/**
 * What a tips block shows: its image, its message, the button's text and the button's own content.
 */
class TipsModel(
    val image: () -> String,
    val message: String,
    val buttonText: String,
    val button: @Composable () -> Unit
) {
    companion object {
        fun Factory(
            image: () -> String,
            message: String,
            buttonText: String,
            button: @Composable () -> Unit
        ): TipsModel = TipsModel(image, message, buttonText, button)
    }
}
