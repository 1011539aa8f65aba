// Stands in for app.ui.runtime.Updater, a readable copy of the Updater outlines of androidx.compose.runtime (w0.r_2)
// that an inlined Layout calls with the caller's composer; hands on to w0.r_2.
package app.ui.runtime

import androidx.compose.runtime.Composer

object Updater {
    /** Updater.set(value, setter) */
    @JvmStatic fun set(setter: Function2<*, *, *>, value: Any?, composer: Composer) = w0.r_2.I(setter, value, composer)
    /** Updater.set of the composite key hash */
    @JvmStatic fun setKeyHash(composer: Composer, hash: Int, setter: Function2<*, *, *>) = w0.r_2.y(composer, hash, setter)
    /** Updater.reconcile(block) */
    @JvmStatic fun apply(composer: Composer, block: Function1<*, *>) = w0.r_2.E(composer, block)
}
