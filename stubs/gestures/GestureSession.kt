// Stands in for gestures.*, the decompiled code's readable names of androidx.compose.foundation.gestures'
// pointer waits: awaitDown is awaitFirstDown, awaitWithTimeout is awaitTouchSlopOrCancellation on a pointer
// id (the text-selection gestures' down resolution); each hands on to the real one.
package gestures

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange

suspend fun AwaitPointerEventScope.awaitDown(): PointerInputChange = awaitFirstDown()

/** The change that passed the touch slop (onTouchSlopReached told of it first), or null when the pointer went up or was consumed. */
suspend fun AwaitPointerEventScope.awaitWithTimeout(
    pointerId: Long,
    onTouchSlopReached: (PointerInputChange, Offset) -> Unit,
): PointerInputChange? = awaitTouchSlopOrCancellation(PointerId(pointerId), onTouchSlopReached)
