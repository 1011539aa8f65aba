// Stands in for runtime.NodeUpdater, a readable name of the Updater outlines of androidx.compose.runtime (w0.r_2) that
// an inlined Layout calls with the caller's composer (Updater.set, the key-hash setter, the node check); hands on to
// w0.r_2.
package runtime

import androidx.compose.runtime.Composer

object NodeUpdater {
    @JvmStatic fun set(setter: Function2<*, *, *>, value: Any?, composer: Composer) = w0.r_2.I(setter, value, composer)
    @JvmStatic fun updateKeyHash(composer: Composer, hash: Int, setter: Function2<*, *, *>) = w0.r_2.y(composer, hash, setter)
    @JvmStatic fun runDeferred(composer: Composer, block: Function1<*, *>) = w0.r_2.E(composer, block)
}
