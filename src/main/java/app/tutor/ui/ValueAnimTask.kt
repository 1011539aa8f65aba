package app.tutor.ui

import androidx.compose.runtime.MutableState
import app.audio.playEarcon
import kotlinx.coroutines.delay

/**
 * kind selects the delay and the value written; unknown kinds use the else branch.
 */
class ValueAnimTask(
    private val kind: Int,
    private val label: MutableState<Any?>,
) {
    /** The compiled form: the state first, no continuation, then the kind. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    constructor(label: MutableState<*>, completion: kotlin.coroutines.Continuation<*>?, kind: Int) :
        this(kind, label as MutableState<Any?>)

    /** Runs the task in the scope it is launched in, as a suspend block of a LaunchedEffect. */
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        when (kind) {
            0 -> {
                delay(300)
                label.value = 0.68f
            }
            1 -> {
                delay(150)
                // Yields a value in [0.3, 0.9).
                label.value = (0.3f + (Math.random().toFloat() * 0.6f)).coerceAtMost(1f)
            }
            2 -> {
                delay(1500)
                label.value = true
            }
            3 -> {
                delay(2400)
                label.value = null
            }
            4 -> {
                // Set before the earcon plays and reset to false 2200 ms later.
                label.value = true
                playEarcon("sparkle") {}
                delay(2200)
                label.value = false
            }
            else -> {
                delay(100)
                label.value = true
            }
        }
    }
}
