// Stands in for the member awaitEvent(pass) that app.ticker's pointer lambda calls on its scope: the real
// AwaitPointerEventScope.awaitPointerEvent(pass).
package app.ticker

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass

internal suspend fun AwaitPointerEventScope.awaitEvent(pass: PointerEventPass): PointerEvent = awaitPointerEvent(pass)
