// Stands in for logging.Logger2, a readable pseudo-package name that R8 outlines carry in the results and tutor
// screens: the layout nodes' key-hash outline (w0.r_2.y then w0.r_2.E) and the utterance-id string join.
package logging

import androidx.compose.runtime.Composer

object Logger2 {
    /** Sets the composite key hash on the node, then applies the materialized-node block. */
    @JvmStatic
    fun setHashAndBlock(hash: Int, composer: Composer, setHash: k2.e_2, nodeComposer: Composer, setBlock: k2.d_2) {
        w0.r_2.y(composer, hash, setHash)
        w0.r_2.E(nodeComposer, setBlock)
    }

    /** The same outline under the name that the tutor screens call. */
    @JvmStatic
    fun applyKeyHash(hash: Int, composer: Composer, setHash: k2.e_2, nodeComposer: Composer, setBlock: k2.d_2) =
        setHashAndBlock(hash, composer, setHash, nodeComposer, setBlock)

    /** [prefix] followed by [id]. */
    @JvmStatic
    fun tag(prefix: String, id: Any?): String = prefix + id
}
