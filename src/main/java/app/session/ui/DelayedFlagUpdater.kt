/*
 * Suspending body that acts only for a non-null newValue different from currentValue. It stores
 * the value, raises flag, waits 2600 ms for variant 0 or 2800 ms otherwise, then lowers flag.
 */
package app.session.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedFlagUpdater(
    val newValue: String?,
    val currentValue: w0.x0_2<String?>,
    val flag: w0.x0_2<Boolean>,
    val variant: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Raise the flag for a short time whenever a new value arrives
        if (newValue != null) {
            if (newValue != currentValue.value) {
                currentValue.value = newValue
                flag.value = true
                when (variant) {
                    0 -> delay(2600L)
                    else -> delay(2800L)
                }
                // If the coroutine is cancelled during the delay, delay throws, this line is
                // skipped, and flag stays true.
                flag.value = false
            }
        }
    }
}
