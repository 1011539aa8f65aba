// Stands in for vector.VectorBuilder and vector.VectorDefaults, readable names of
// androidx.compose.ui.graphics.vector.ImageVector.Builder as the decompiled icon code calls it (x1.e_2: the compiled
// constructor with its $default word, addPath as a static, build()) and of VectorKt's DefaultFillType; each hands on to
// the real builder.
package vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode

class VectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
) {
    private val builder = x1.e_2(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, defaults)

    fun build(): ImageVector = builder.b()

    companion object {
        /** builder.addPath(pathData = nodes, pathFillType = fillType, fill = fill) */
        @JvmStatic
        fun addPath(builder: VectorBuilder, nodes: List<PathNode>, fillType: Int, fill: Brush?) = x1.e_2.a(builder.builder, nodes, fillType, fill)
    }
}

object VectorDefaults {
    /** DefaultFillType: PathFillType.NonZero, as its int */
    @JvmField val fillType: Int = 0
    @JvmField val defaultFillType: Int = fillType
}
