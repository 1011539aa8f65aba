// Stands in for path.PathBuilder, a readable name of androidx.compose.ui.graphics.vector.PathBuilder under the names
// that the decompiled icon code calls (its compiled constructor's capacity argument dropped); hands each on to a real
// PathBuilder, whose nodes it gives.
package path

import androidx.compose.ui.graphics.vector.PathNode

class PathBuilder(@Suppress("UNUSED_PARAMETER") capacity: Int) {
    private val builder = androidx.compose.ui.graphics.vector.PathBuilder()

    val nodes: List<PathNode> get() = builder.nodes

    fun moveTo(x: Float, y: Float) { builder.moveTo(x, y) }
    fun lineTo(x: Float, y: Float) { builder.lineTo(x, y) }
    fun horizontalLineRelative(dx: Float) { builder.horizontalLineToRelative(dx) }
    fun verticalLineRelative(dy: Float) { builder.verticalLineToRelative(dy) }
    fun close() { builder.close() }
}
