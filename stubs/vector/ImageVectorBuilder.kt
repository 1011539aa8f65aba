// Stands in for vector.ImageVectorBuilder, a readable name of androidx.compose.ui.graphics.vector.ImageVector.Builder
// (x1.e_2) in the date picker's decompiled icon code: the same facade as app.ui.vector.ImageVectorBuilder (compiled
// constructor, addPath as a static, build()), handing on to the real builder.
package vector

class ImageVectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
) : app.ui.vector.ImageVectorBuilder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor,
    tintBlendMode, autoMirror, defaults) {
    companion object {
        /** addPath(builder, nodes, fillType, fill) as the Brain Map bar calls it on this name */
        @JvmStatic
        fun addPath(builder: app.ui.vector.ImageVectorBuilder, nodes: List<androidx.compose.ui.graphics.vector.PathNode>, fillType: Int, fill: app.ui.graphics.SolidBrush?) =
            app.ui.vector.ImageVectorBuilder.addPath(builder, nodes, fillType, fill)
    }
}
