// Stands in for app.ui.path.PathBuilder, a readable copy of androidx.compose.ui.graphics.vector.PathBuilder as the
// decompiled icon code calls it (constructor with its $default word, the path nodes as a field): each command
// hands on to a real PathBuilder, whose nodes the field keeps.
package app.ui.path

import androidx.compose.ui.graphics.vector.PathNode

open class PathBuilder(@Suppress("UNUSED_PARAMETER") defaults: Int) {
    private val builder = androidx.compose.ui.graphics.vector.PathBuilder()
    @JvmField val nodes: MutableList<PathNode> = ArrayList()

    private fun sync() { nodes.clear(); nodes.addAll(builder.nodes) }

    fun moveTo(x: Float, y: Float) { builder.moveTo(x, y); sync() }
    fun lineTo(x: Float, y: Float) { builder.lineTo(x, y); sync() }
    fun lineToRelative(dx: Float, dy: Float) { builder.lineToRelative(dx, dy); sync() }
    fun horizontalLineTo(x: Float) { builder.horizontalLineTo(x); sync() }
    fun horizontalLineToRelative(dx: Float) { builder.horizontalLineToRelative(dx); sync() }
    fun verticalLineTo(y: Float) { builder.verticalLineTo(y); sync() }
    fun verticalLineToRelative(dy: Float) { builder.verticalLineToRelative(dy); sync() }
    fun horizontalLineRelative(dx: Float) = horizontalLineToRelative(dx)
    fun verticalLineRelative(dy: Float) = verticalLineToRelative(dy)
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3); sync()
    }
    fun close() { builder.close(); sync() }
}
