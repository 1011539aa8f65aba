// Stands in for app.util.ComposeOutlines, a readable name of an R8 outline of the Composer API: closing a run of
// groups and nodes (end(isNode) each). Hands on to app.ui.support.Logger2, the same outline under another name.
package app.util

import androidx.compose.runtime.Composer

object ComposeOutlines {
    @JvmStatic
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean) =
        app.ui.support.Logger2.endGroups(composer, first, second, third)
}
