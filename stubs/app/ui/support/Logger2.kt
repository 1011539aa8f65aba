// Stands in for app.ui.support.Logger2, the readable name under which the plan schedule's decompiled code calls two R8
// outlines of the Composer API: closing a replace group and opening the next one before a changedInstance check, and
// closing a run of groups and nodes (end(isNode) each).
package app.ui.support

import androidx.compose.runtime.Composer

object Logger2 {
    /** end(isNode); startReplaceGroup(key); changedInstance(value) */
    @JvmStatic
    fun restartGroupChanged(composer: Composer, isNode: Boolean, key: Int, value: Any?): Boolean {
        end(composer, isNode)
        composer.startReplaceGroup(key)
        return composer.changedInstance(value)
    }

    /** end(isNode) for each of the three, in order */
    @JvmStatic
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        end(composer, first)
        end(composer, second)
        end(composer, third)
    }

    private fun end(composer: Composer, isNode: Boolean) = if (isNode) composer.endNode() else composer.endReplaceGroup()
}
