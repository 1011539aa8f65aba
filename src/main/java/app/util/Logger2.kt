package app.util

/**
 * The R8 outline that the route builders call by this name: closes the current group (a node when
 * [node] is set, else a replace group), opens the replace group [key] and reads its remembered slot.
 */
object Logger2 {
    @JvmStatic
    fun rememberSlot(composer: w0.q_2, node: Boolean, key: Int): Any? {
        if (node) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    /** The layout nodes' outline: sets the composite key hash, then applies the materialized-node block. */
    @JvmStatic
    fun applyCompositeKeyHash(hash: Int, composer: w0.q_2, setHash: k2.e_2, nodeComposer: w0.q_2, setMaterialized: k2.d_2) {
        w0.r_2.y(composer, hash, setHash)
        w0.r_2.E(nodeComposer, setMaterialized)
    }

    /** The data classes' toString outline: an int field, then three pieces of text. */
    @JvmStatic
    fun appendIntAndStrings(value: Int, first: String, second: String, third: String, sb: StringBuilder) {
        sb.append(value)
        sb.append(first)
        sb.append(second)
        sb.append(third)
    }
}
