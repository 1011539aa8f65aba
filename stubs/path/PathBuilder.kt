// Stands in for path.PathBuilder, a readable name of androidx.compose.ui.graphics.vector.PathBuilder under the names
// that the decompiled icon code calls (its compiled constructor's capacity argument dropped); hands each on to a real
// PathBuilder, whose nodes the field keeps (Java reads it as a field).
package path

import androidx.compose.ui.graphics.vector.PathNode

class PathBuilder(@Suppress("UNUSED_PARAMETER") capacity: Int) {
    private val builder = androidx.compose.ui.graphics.vector.PathBuilder()

    @JvmField val nodes: MutableList<PathNode> = ArrayList()

    private fun sync() { nodes.clear(); nodes.addAll(builder.nodes) }

    fun moveTo(x: Float, y: Float) { builder.moveTo(x, y); sync() }
    fun lineTo(x: Float, y: Float) { builder.lineTo(x, y); sync() }
    fun lineToRelative(dx: Float, dy: Float) { builder.lineToRelative(dx, dy); sync() }
    fun horizontalLineTo(x: Float) { builder.horizontalLineTo(x); sync() }
    fun horizontalLineToRelative(dx: Float) { builder.horizontalLineToRelative(dx); sync() }
    fun horizontalLineRelative(dx: Float) = horizontalLineToRelative(dx)
    fun verticalLineTo(y: Float) { builder.verticalLineTo(y); sync() }
    fun verticalLineToRelative(dy: Float) { builder.verticalLineToRelative(dy); sync() }
    fun verticalLineRelative(dy: Float) = verticalLineToRelative(dy)
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3); sync()
    }
    fun close() { builder.close(); sync() }
}
