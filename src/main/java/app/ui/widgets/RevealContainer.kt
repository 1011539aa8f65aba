/*
 * Holds content back for a delay and then animates it into view once. The remembered flag carries
 * the reveal from the effect to the animation.
 */
package app.ui.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Shows its content after delayMillis, fading and sliding it in. */
@Composable
fun RevealContainer(delayMillis: Long, content: @Composable () -> Unit) {
    val visible = remember { mutableStateOf(false) }
    // Keyed on Unit, the effect starts once per entry into composition, so recomposition never
    // restarts the delay.
    LaunchedEffect(Unit) {
        delay(delayMillis)
        // The reveal (app.tutor.ui.ShowDelayedSuspend's mode 0) turns visible on.
        (app.tutor.ui.ShowDelayedSuspend(visible, null, 0) as suspend CoroutineScope.() -> Unit)(this)
    }
    // The slide starts a quarter of the content's height below its place, so content 200 px tall
    // begins 50 px down.
    AnimatedVisibility(visible = visible.value, enter = fadeIn() + slideInVertically { it / 4 }) {
        content()
    }
}
