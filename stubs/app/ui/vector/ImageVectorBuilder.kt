// Stands in for app.ui.vector.ImageVectorBuilder and ImageVectorConfig, readable copies of
// androidx.compose.ui.graphics.vector.ImageVector.Builder (x1.e_2) in the plan schedule's decompiled icon code:
// the compiled constructor, addPath as a static, build(); each hands on to x1.e_2.
package app.ui.vector

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import app.ui.graphics.SolidBrush

open class ImageVectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
) {
    private val builder = x1.e_2(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor,
        tintBlendMode, autoMirror, defaults)

    fun build(): ImageVector = builder.b()

    companion object {
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, nodes: List<PathNode>, fillType: Int, fill: SolidBrush?) =
            x1.e_2.a(builder.builder, nodes, fillType, fill?.brush())
    }
}

object ImageVectorConfig {
    /** PathFillType.NonZero, the default fill type of a path */
    const val DEFAULT_FILL_TYPE: Int = 0
}
