// Stands in for app.runtime.NodeSetters and NodeUpdater, readable names of androidx.compose.ui.node.ComposeUiNode.Companion
// (k2.g_2: the node constructor and the setters an inlined Layout applies) and of the Updater outlines of
// androidx.compose.runtime (w0.r_2: Updater.set, the key-hash setter, the node check); hands on to k2.g_2 and w0.r_2.
package app.runtime

import androidx.compose.runtime.Composer

object NodeSetters {
    @JvmField val create = k2.g_2.b
    @JvmField val modifier = k2.g_2.d
    @JvmField val compositionLocals = k2.g_2.e
    @JvmField val measurePolicy = k2.g_2.f
    @JvmField val compositeKeyHash = k2.g_2.g
    @JvmField val initialize = k2.g_2.h
}

object NodeUpdater {
    @JvmStatic fun set(setter: Function2<*, *, *>, value: Any?, composer: Composer) = w0.r_2.I(setter, value, composer)
    @JvmStatic fun setKeyHash(composer: Composer, hash: Int, setter: Function2<*, *, *>) = w0.r_2.y(composer, hash, setter)
    @JvmStatic fun initialize(composer: Composer, block: Function1<*, *>) = w0.r_2.E(composer, block)
}
