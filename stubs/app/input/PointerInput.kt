// Stands in for app.input, readable copies of androidx.compose.ui.input.pointer's AwaitPointerEventScope and
// PointerEventPass: the real types.
package app.input

typealias PointerAwaitScope = androidx.compose.ui.input.pointer.AwaitPointerEventScope
typealias EventPass = androidx.compose.ui.input.pointer.PointerEventPass
