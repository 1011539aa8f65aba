// Stands in for app.util.NodeOutlines, a readable name of an R8 outline of a layout node's last setters (its composite
// key hash, then the node's update). Hands on to app.logging.Logger2, the same outline under another name.
package app.util

import androidx.compose.runtime.Composer

object NodeOutlines {
    @JvmStatic
    fun updateCompositeKeyHash(hash: Int, composer: Composer, setKeyHash: Function2<*, *, *>, same: Composer, update: Function1<*, *>) =
        app.logging.Logger2.updateCompositeKeyHash(hash, composer, setKeyHash, same, update)
}
