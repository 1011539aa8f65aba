@file:Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
// Stands in for app.common.Shared, R8's outlines of kotlin.ranges' coerceIn and of androidx.compose.foundation.gestures'
// awaitFirstDown under an app package.
package app.common

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

object Shared {
    @JvmStatic fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /** awaitFirstDown() */
    suspend fun awaitPress(scope: AwaitPointerEventScope): PointerInputChange = scope.awaitFirstDown()
}
