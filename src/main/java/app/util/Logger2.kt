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
}
