/*
 * Exposes the latest lifecycle event as Compose state by attaching an observer while the caller is
 * in composition and detaching it when the effect is disposed.
 */
package cn.com.elrotor.composebase.composables

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

@Composable
inline fun Lifecycle.observeAsState(): State<Lifecycle.Event> {
    // ON_ANY marks that no event has been received yet.
    val state = remember { mutableStateOf(Lifecycle.Event.ON_ANY) }
    // Keyed on the lifecycle, so passing a different lifecycle removes the old observer and
    // attaches a new one.
    DisposableEffect(this) {
        val observer = LifecycleEventObserver { _, event ->
            state.value = event
            Log.d("Lifecycle", event.name)
        }
        this@observeAsState.run {
            addObserver(observer)
        }
        onDispose {
            this@observeAsState.run {
                removeObserver(observer)
            }
        }
    }
    return state
}
