/*
 * Draws a small handle as three stacked circles: a shadow, a body and a highlight. The position is
 * read from State values each time it draws. The handle sits at a pivot point that is either fixed
 * near a corner or pulled from an origin toward the centre. It then moves along a small orbit set
 * by an angle.
 */
package app.notebook.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.util.mapValue
import com.beltedex.shared.store.TimedRoi
import kotlin.math.cos
import kotlin.math.sin

// Mode 1 keeps the handle in the bottom-right corner and draws it faded; mode 2 uses a wider orbit.
class RoiPulseCanvasDraw(
    val mode: Int,
    val roi: TimedRoi?,
    val pulseState: State<Float>,
    val originX: Float,
    val offsetXState: State<Float>,
    val originY: Float,
    val offsetYState: State<Float>,
    val angleState: State<Float>
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // The centre and a point inset 20dp from the bottom-right corner are the two anchors
            // the pivot is chosen from.
            val startX = drawScope.size.width / 2f
            val startY = drawScope.size.height / 2f
            val endX = drawScope.size.width - 20.dp.toPx()
            val endY = drawScope.size.height - 20.dp.toPx()

            var pivotX = endX
            var pivotY = endY

            // A null roi also keeps the corner pivot, whatever the mode.
            if (mode != 1 && roi != null) {
                pivotX = mapValue(originX, startX, pulseState.value, startX) + offsetXState.value
                pivotY = mapValue(originY, startY, pulseState.value, startY) + offsetYState.value
            }

            val angle = angleState.value
            val handleOffsetX: Float
            val handleOffsetY: Float
            // Mode 2 moves on a circle of radius 8dp. Other modes use 3dp with the y angle scaled
            // by 0.7, so the path is not a circle. At angle 0 the handle sits 3dp to the right.
            if (mode == 2) {
                handleOffsetX = kotlin.math.cos(angle) * 8.dp.toPx()
                handleOffsetY = kotlin.math.sin(angle) * 8.dp.toPx()
            } else {
                handleOffsetX = cos(angle) * 3.dp.toPx()
                handleOffsetY = sin(angle * 0.7f) * 3.dp.toPx()
            }

            val pivotPos = Offset(pivotX, pivotY) + Offset(handleOffsetX, handleOffsetY)
            // This value is the body's alpha, and the highlight uses half of it: 0.4 and 0.2 in
            // mode 1.
            val scale = if (mode == 1) 0.4f else 0.9f

            // The shadow is drawn first and offset 1dp right and 1.5dp down, so the body covers
            // all but its lower-right edge.
            drawScope.drawCircle(
                color = Color(0x22000000),
                radius = 6.dp.toPx(),
                center = pivotPos + Offset(1.dp.toPx(), 1.5.dp.toPx())
            )
            drawScope.drawCircle(
                color = Color(0xFF3D4046).copy(alpha = scale),
                radius = 5.dp.toPx(),
                center = pivotPos
            )
            drawScope.drawCircle(
                color = Color.White.copy(alpha = scale * 0.5f),
                radius = 1.5.dp.toPx(),
                center = pivotPos - Offset(1.dp.toPx(), 1.dp.toPx())
            )
        }
    }

}
