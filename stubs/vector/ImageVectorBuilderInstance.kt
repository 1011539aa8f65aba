// Stands in for vector.ImageVectorBuilderInstance, a readable name of androidx.compose.ui.graphics.vector.ImageVector.Builder
// (x1.e_2) in the practice screens' decompiled icon code: the compiled constructor, addPath as a static, build(); each
// hands on to x1.e_2.
package vector

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import graphics.SolidBrush

class ImageVectorBuilderInstance(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
) {
    private val builder = x1.e_2(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor,
        tintBlendMode, autoMirror, defaults)

    fun build(): ImageVector = builder.b()

    companion object {
        /** builder.addPath(pathData = nodes, pathFillType = fillType, fill = fill) */
        @JvmStatic
        fun addPath(builder: ImageVectorBuilderInstance, nodes: List<PathNode>, fillType: Int, fill: SolidBrush?) =
            x1.e_2.a(builder.builder, nodes, fillType, fill?.brush())
    }
}
