// Stands in for the onDrag lambda of compose-foundation's internal text-drag detector (its kind 3): it consumes the
// change and hands the drag amount to the internal TextDragObserver (app.ui2.SessionHandle), which only the library
// implements.
package app.actions

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import app.ui2.SessionHandle

class SessionAction(private val session: SessionHandle, @Suppress("UNUSED_PARAMETER") kind: Int) :
    (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        change.consume()
        session.onDrag(dragAmount)
    }
}
