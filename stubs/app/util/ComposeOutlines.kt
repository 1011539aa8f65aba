// Stands in for app.util.ComposeOutlines, a readable name of R8 outlines of the Composer API: closing a run of
// groups and nodes (end(isNode) each), handed on to app.ui.support.Logger2 (the same outline under another name); and
// an outlined card's border (CardDefaults.outlinedCardBorder through q0.b_2.n) closing the replace group its caller
// opened for the card's defaults.
package app.util

import androidx.compose.runtime.Composer

object ComposeOutlines {
    @JvmStatic
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean) =
        app.ui.support.Logger2.endGroups(composer, first, second, third)

    @JvmStatic
    fun borderStroke(composer: Composer, defaults: Int, enabled: Boolean): androidx.compose.foundation.BorderStroke =
        q0.b_2.n(composer, defaults, enabled).also { composer.endReplaceGroup() }
}
