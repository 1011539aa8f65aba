// Stands in for n1.c_2, R8's name for Compose UI Android's drag shadow builder (androidx.compose.ui.draganddrop):
// a View.DragShadowBuilder the size of the drag decoration. Compose here runs headless with no Android canvas
// to draw the decoration into, so the shadow keeps its size and draws nothing.
@file:Suppress("ClassName")

package n1

import android.graphics.Canvas
import android.graphics.Point
import android.view.View
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import kotlin.math.ceil

class c_2(
    private val density: Density,
    private val decorationSize: Long,
    private val drawDragDecoration: Function1<Any?, Unit>,
) : View.DragShadowBuilder() {
    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
        val size = Size(decorationSize)
        outShadowSize.set(ceil(size.width).toInt(), ceil(size.height).toInt())
        outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2)
    }

    override fun onDrawShadow(canvas: Canvas) {
    }
}
