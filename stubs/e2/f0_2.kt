// Stands in for e2.f0_2, R8's name for androidx.compose.ui.input.pointer.PointerInteropFilter, which is Android-only
// (Compose desktop has none): just the flag that RequestDisallowInterceptTouchEvent sets on it, disallowIntercept as c.
@file:Suppress("ClassName")

package e2

class f0_2 {
    var c: Boolean = false
}
