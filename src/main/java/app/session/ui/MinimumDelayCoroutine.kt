/*
 * Keeps a loading state on screen for at least 1.5 s after it was last shown, writing the time
 * still left into delayMs.
 */
package app.session.ui

import androidx.compose.runtime.MutableState
import com.beltedex.shared.util.currentTimeMillis
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow

internal suspend fun minimumDelay(
    enforceDelay: Boolean,
    skipDelay: Boolean,
    lastShownMs: StateFlow<Long>?,
    stateFlag: MutableState<Boolean>,
    delayMs: MutableState<Long>,
) {
    if (!enforceDelay || skipDelay || stateFlag.value) {
        delayMs.value = 0
        return
    }
    // Counts down what is left of a 1.5 s minimum, polling every 100 ms.
    while (true) {
        val ms = lastShownMs?.value ?: 0L
        // A zero timestamp means nothing was shown, so there is no wait. Shown at T and checked at
        // T+400, 1100 ms are left.
        val remaining = if (ms == 0L) 0L else (1500L - (currentTimeMillis() - ms)).coerceAtLeast(0L)
        delayMs.value = remaining
        if (remaining == 0L) return
        delay(100)
    }
}
