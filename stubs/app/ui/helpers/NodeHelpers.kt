// Stands in for app.ui.helpers.NodeHelpers, an R8 outline of an inlined Layout in the subscription cancel section's
// decompiled code: the composite key hash set, then the node check; hands on to w0.r_2.
package app.ui.helpers

import androidx.compose.runtime.Composer

object NodeHelpers {
    @JvmStatic fun applyKeyHash(hash: Int, composer: Composer, setter: Function2<*, *, *>, checkComposer: Composer, check: Function1<*, *>) {
        w0.r_2.y(composer, hash, setter)
        w0.r_2.E(checkComposer, check)
    }
}
