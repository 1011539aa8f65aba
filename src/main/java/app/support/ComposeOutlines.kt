package app.support

import androidx.compose.runtime.Composer

/** R8's outline of a new layout node's key-hash update and node block (q0.b_2.t), under the support package's name. */
object ComposeOutlines {
    @JvmStatic fun updateKeyHash(hash: Int, composer: Composer, setter: Function2<*, *, *>, composer2: Composer, block: Function1<*, *>) =
        q0.b_2.t(hash, composer, setter, composer2, block)
}
