// Stand-in for R8 short names of androidx.compose.ui.input.pointer types that the notebook's pointer
// coroutines name from Kotlin: the real types under this package.
@file:Suppress("ClassName")

package e2

typealias q0_2 = androidx.compose.ui.input.pointer.AwaitPointerEventScope
typealias o_2 = androidx.compose.ui.input.pointer.PointerEventPass
typealias n_2 = androidx.compose.ui.input.pointer.PointerEvent
typealias w_2 = androidx.compose.ui.input.pointer.PointerInputChange
