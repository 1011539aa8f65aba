/*
 * One callback class serves two roles, chosen by kind. Kind 0 copies a loaded image's intrinsic
 * size into two float states. Any other kind reads those states back and passes them to i3.j_2 as
 * one packed size.
 */
package app.chart.overlay

import coil.compose.AsyncImagePainter
import app.ui.showcase.a_2
import w0.c1_2
import w0.v0_2

class ImageSizeOffsetLambda(val widthState: v0_2, val heightState: v0_2, val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(p: Any?): Any? {
        if (kind == 0) {
            val successState: AsyncImagePainter.State.Success = p as AsyncImagePainter.State.Success
            val intrinsicWidth: Float = successState.result.drawable.getIntrinsicWidth().toFloat()
            val intrinsicHeight: Float = successState.result.drawable.getIntrinsicHeight().toFloat()
            // Drawables without an intrinsic size report -1. Such values, and zero, keep the sizes
            // stored before.
            if (intrinsicWidth > 0.0f && intrinsicHeight > 0.0f) {
                (widthState as c1_2).floatValue = intrinsicWidth
                (heightState as c1_2).floatValue = intrinsicHeight
            }
            return Unit
        }
        val density: androidx.compose.ui.unit.Density = p as androidx.compose.ui.unit.Density
        val roundedWidth: Int = a_2.E0((widthState as c1_2).floatValue)
        val roundedHeight: Int = a_2.E0((heightState as c1_2).floatValue)
        // Width goes in the high 32 bits and height in the low 32; for example, 300 by 200 packs
        // to 1288490189000.
        return i3.j_2(roundedWidth.toLong() shl 32 or (roundedHeight.toLong() and 4294967295L))
    }
}
