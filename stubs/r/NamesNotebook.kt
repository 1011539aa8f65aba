// Stand-in for r.x_2, R8's name for androidx.compose.foundation.gestures.AnchoredDraggableState, as the session sheet's
// Kotlin names it (its values are the sheet's detents, held as Any?): the real class.
@file:Suppress("ClassName")

package r

typealias x_2 = androidx.compose.foundation.gestures.AnchoredDraggableState<Any?>
