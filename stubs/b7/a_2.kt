// Stands in for b7.a_2 = androidx.window.core.Bounds (Jetpack WindowManager, not on Maven Central): a window's
// bounds as four edges, built from a Rect; equal when the edges match.
package b7

import android.graphics.Rect

data class a_2(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    constructor(rect: Rect) : this(rect.left, rect.top, rect.right, rect.bottom)

    override fun toString() = "Bounds { [$left,$top,$right,$bottom] }"
}
