// Stands in for app.callbacks.v_2, R8's name for a pointer-change predicate of androidx.compose.ui.input.pointer
// (PointerEventKt): a(change) is changedToUp, the test a wait for the pointers' release makes on each change;
// hands on to the real one.
package app.callbacks

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp as realChangedToUp

object v_2 {
    @JvmStatic fun a(change: PointerInputChange): Boolean = change.realChangedToUp()
}
