// Stands in for app.callbacks' pointer names, the decompiled code's readable names of
// androidx.compose.ui.input.pointer: PointerChange is PointerInputChange, PointerScope is AwaitPointerEventScope
// (the real types under those names), changedToUp hands on to the real one.
package app.callbacks

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp as realChangedToUp

typealias PointerChange = PointerInputChange
typealias PointerScope = androidx.compose.ui.input.pointer.AwaitPointerEventScope

fun PointerInputChange.changedToUp(): Boolean = realChangedToUp()
