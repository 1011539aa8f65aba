// Stands in for ui.ComposeOutlines, the readable pseudo-package name of R8 outlines that the results and assessment
// screens call: pieces of inlined layout code (Updater.set, groups) merged into one static method each.
// Each hands on to the real runtime.
package ui

import androidx.compose.runtime.Composer

object ComposeOutlines {
    /** Updater.set of the composite key hash, after the caller's own changed check: stores [hash], applies [setter]. */
    @JvmStatic
    fun updateKeyHash(hash: Int, composer: Composer, value: Any?, setter: k2.e_2) {
        composer.updateRememberedValue(value)
        composer.apply(hash, setter)
    }
}
