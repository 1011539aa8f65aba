@file:Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
// Stands in for app.gestures.GestureWaits, a readable copy of androidx.compose.foundation.gestures'
// waitForUpOrCancellation; hands on to the real one.
package app.gestures

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

object GestureWaits {
    /** waitForUpOrCancellation(pass): the up change, or null when the gesture is cancelled. */
    suspend fun waitForRelease(scope: AwaitPointerEventScope, pass: PointerEventPass): PointerInputChange? =
        scope.waitForUpOrCancellation(pass)
}
