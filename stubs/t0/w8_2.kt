// Stands in for t0.w8_2, R8's name for androidx.compose.material3.SliderState, seen as the DraggableState it is (the
// slider state's type is experimental; t0.m8_2.b takes it back as a SliderState).
@file:Suppress("ClassName")

package t0

typealias w8_2 = androidx.compose.foundation.gestures.DraggableState
