// Stands in for vector.ImageVectorBuilder, a readable name of androidx.compose.ui.graphics.vector.ImageVector.Builder
// (x1.e_2) in the date picker's decompiled icon code: the same facade as app.ui.vector.ImageVectorBuilder (compiled
// constructor, addPath as a static, build()), handing on to the real builder.
package vector

class ImageVectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
) : app.ui.vector.ImageVectorBuilder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor,
    tintBlendMode, autoMirror, defaults)
