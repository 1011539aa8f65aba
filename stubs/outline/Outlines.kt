// Stands in for outline.Outlines, readable names of R8 outlines in the readiness cards: the end of an inlined Layout's
// update block (q0.b_2.t) and the high-readiness colour read inside its own replace group.
package outline

import androidx.compose.runtime.Composer
import app.theme.AppColors

object Outlines {
    /** Two lines of a path, to (x1, y1) and then (x2, y2), and the path closed: an outlined icon's last segment. */
    @JvmStatic
    fun pathSegment(builder: app.ui.path.PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float) {
        builder.lineTo(x1, y1)
        builder.lineTo(x2, y2)
        builder.close()
    }
    @JvmStatic
    fun updateKeyHash(hash: Int, composer: Composer, setKeyHash: Function2<*, *, *>, composer2: Composer, nodeAssertion: Function1<*, *>) =
        q0.b_2.t(hash, composer, setKeyHash, composer2, nodeAssertion)

    /** The success colour (packed), read inside a replace group of the given key. */
    @JvmStatic
    fun highReadinessColor(impl: Composer, key: Int, composer: Composer, @Suppress("UNUSED_PARAMETER") unused: Boolean): Long {
        impl.startReplaceGroup(key)
        val color = AppColors.of(composer).success.value.toLong()
        impl.endReplaceGroup()
        return color
    }
}
