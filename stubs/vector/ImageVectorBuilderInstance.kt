// Stands in for vector.ImageVectorBuilderInstance, a readable name of androidx.compose.ui.graphics.vector.ImageVector.Builder
// (x1.e_2) in the practice screens' decompiled icon code: the same facade as app.ui.vector.ImageVectorBuilder
// (compiled constructor, addPath as a static, build(), each handing on to x1.e_2).
package vector

class ImageVectorBuilderInstance(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
) : app.ui.vector.ImageVectorBuilder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor,
    tintBlendMode, autoMirror, defaults)
