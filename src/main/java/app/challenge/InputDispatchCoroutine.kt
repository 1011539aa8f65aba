/*
 * Locks a priority gate at Default priority for kind 0 and at UserInput priority for any other
 * kind.
 */
package app.challenge

import androidx.compose.foundation.MutatePriority
import control.PriorityGate

private suspend fun inputDispatch(source: PriorityGate, kind: Int) {
    if (kind == 0) {
        source.lock(MutatePriority.Default)
    } else {
        source.lock(MutatePriority.UserInput)
    }
}
