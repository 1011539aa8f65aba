// Stands in for app.drawing.DrawArea and StrokeStyle, readable names of androidx.compose.ui.graphics.drawscope's
// DrawScope and Stroke under an app package (the slider's decompiled canvas draws through them): the real
// DrawScope, and Stroke's constructor as the compiled caller passes it (a set bit of mask takes that
// argument's default). DrawArea's compiled statics (drawLine, drawCircle ... with packed colours and
// offsets) are in the caller's package.
@file:Suppress("UNUSED_PARAMETER")

package app.drawing

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

typealias DrawArea = androidx.compose.ui.graphics.drawscope.DrawScope

fun StrokeStyle(width: Float, miter: Float, cap: Int, join: Int, pathEffect: PathEffect?, mask: Int): Stroke = Stroke(
    width = if (mask and 1 != 0) 0f else width,
    miter = if (mask and 2 != 0) Stroke.DefaultMiter else miter,
    cap = if (mask and 4 != 0) Stroke.DefaultCap else when (cap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
    join = if (mask and 8 != 0) Stroke.DefaultJoin else when (join) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter },
    pathEffect = if (mask and 16 != 0) null else pathEffect,
)
