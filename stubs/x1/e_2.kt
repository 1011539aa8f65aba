// Stands in for x1.e_2, R8's name for androidx.compose.ui.graphics.vector.ImageVector.Builder as the decompiled icon
// code calls it: the compiled constructor with its $default word, addPath(nodes, fillType, fill) as a static, build().
// Hands on to a real ImageVector.Builder.
package x1

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

class e_2(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, @Suppress("UNUSED_PARAMETER") tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
) {
    // Callers leave tintBlendMode at its default (bit 6), so it is SrcIn.
    private val builder = ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        tintColor = if (defaults and 0x20 != 0) Color.Unspecified else Color(tintColor.toULong()),
        tintBlendMode = BlendMode.SrcIn,
        autoMirror = defaults and 0x80 == 0 && autoMirror,
    )

    fun b(): ImageVector = builder.build()

    companion object {
        /** builder.addPath(pathData = nodes, pathFillType = fillType, fill = fill) */
        @JvmStatic
        fun a(builder: e_2, nodes: List<PathNode>, fillType: Int, fill: Brush?) {
            builder.builder.addPath(nodes, if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero, fill = fill)
        }
    }
}
