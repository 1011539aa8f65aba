// Stands in for ui.ComposeOutlines, the readable pseudo-package name of R8 outlines that the results and assessment
// screens call: pieces of inlined layout code (Updater.set, groups) merged into one static method each.
// Each hands on to the real runtime.
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ComposeOutlines {
    /** Updater.set of the composite key hash, after the caller's own changed check: stores [hash], applies [setter]. */
    @JvmStatic
    fun updateKeyHash(hash: Int, composer: Composer, value: Any?, setter: k2.e_2) {
        composer.updateRememberedValue(value)
        composer.apply(hash, setter)
    }

    /** Updater.set of the composite key hash, then the materialized-node block (w0.r_2.y, w0.r_2.E). */
    @JvmStatic
    fun applyKeyHash(hash: Int, composer: Composer, setHash: k2.e_2, nodeComposer: Composer, setBlock: k2.d_2) {
        w0.r_2.y(composer, hash, setHash)
        w0.r_2.E(nodeComposer, setBlock)
    }

    /** A Spacer [height] dp high, then opens the replace group [key] on [group]. */
    @JvmStatic
    fun spacerThenGroup(modifier: Modifier, height: Float, composer: Composer, group: Composer, key: Int) {
        v.c_2.h(v.a2_2.g(modifier, height), composer)
        group.startReplaceGroup(key)
    }

    /** A Spacer [height] dp high, then [next] filled to [fraction] of the width. */
    @JvmStatic
    fun spacerThenFillWidth(modifier: Modifier, height: Float, composer: Composer, next: Modifier, fraction: Float): Modifier {
        v.c_2.h(v.a2_2.g(modifier, height), composer)
        return v.a2_2.e(next, fraction)
    }

    /** A Spacer [width] dp wide (in a row), then the text size [sp] as the packed TextUnit that compiled Text takes. */
    @JvmStatic
    fun spacerThenSp(modifier: Modifier, width: Float, composer: Composer, sp: Int): Long {
        v.c_2.h(v.a2_2.s(modifier, width), composer)
        return f2.f_2.T(sp)
    }
}
