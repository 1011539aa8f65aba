// Stands in for app.util.CommonUtils, R8's outlines of androidx.compose.foundation's pointer helpers under an app
// package: whether any pointer of an event is down.
package app.util

import androidx.compose.ui.input.pointer.PointerEvent

object CommonUtils {
    @JvmStatic fun isPressed(event: PointerEvent): Boolean = event.changes.any { it.pressed }
}
