// Stands in for shared.Helpers, shared.IconCache and shared.ClosedIcon, readable names of R8 outlines and icon caches
// shared by the app's compiled composables: string concatenation, the node key-hash update and check of an inlined
// Layout (w0.r_2), two path outlines of a vector icon, a colour read inside its own replace group, the cached
// filter-list icon and the closed-dropdown arrow (material icons). Each hands on to the real function.
package shared

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import path.PathBuilder

object Helpers {
    @JvmStatic fun concat(first: String, second: String): String = first + second

    /** The key-hash setter and then the node check of an inlined Layout. */
    @JvmStatic
    fun updateKeyHashAndRunDeferred(hash: Int, composer: Composer, setKeyHash: Function2<*, *, *>, composer2: Composer, check: Function1<*, *>) {
        w0.r_2.y(composer, hash, setKeyHash)
        w0.r_2.E(composer2, check)
    }

    /** lineTo(x1, y1), lineTo(x2, y2), close() */
    @JvmStatic
    fun twoLines(path: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float) {
        path.lineTo(x1, y1)
        path.lineTo(x2, y2)
        path.close()
    }

    /** moveTo(x, y), horizontalLineRelative(dx), verticalLineRelative(dy) */
    @JvmStatic
    fun moveThenLines(path: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        path.moveTo(x, y)
        path.horizontalLineRelative(dx)
        path.verticalLineRelative(dy)
    }

    /** The accent (the selected colour), read in a replace group of its own. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun keyedSelectedColor(composer: Composer, key: Int, composer2: Composer, unused: Boolean): Long {
        composer.startReplaceGroup(key)
        val color = app.theme.AppColors.accent(composer2)
        composer.endReplaceGroup()
        return color
    }

    /** The primary text colour of a selected label, read in a replace group of its own. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun keyedSelectedTextColor(composer: Composer, key: Int, composer2: Composer, unused: Boolean): Long {
        composer.startReplaceGroup(key)
        val color = app.theme.AppColors.textPrimary(composer2)
        composer.endReplaceGroup()
        return color
    }
}

object IconCache {
    @JvmField var filterList: ImageVector? = null
}

object ClosedIcon {
    @JvmStatic fun get(): ImageVector = Icons.Filled.KeyboardArrowDown
}
