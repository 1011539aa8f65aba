package app.quiz

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Typography
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

// R8's short names for library constants and fields that the quiz's decompiled contents read,
// handed on to the real ones (Typography's styles in their declaration order: g titleLarge,
// k bodyMedium, m labelLarge).

internal val Color.Companion.e: Color get() = Color.White
internal val FontWeight.Companion.r: FontWeight get() = FontWeight.Medium
internal val FontWeight.Companion.s: FontWeight get() = FontWeight.SemiBold
internal val Typography.g: TextStyle get() = titleLarge
internal val Typography.k: TextStyle get() = bodyMedium
internal val Typography.m: TextStyle get() = labelLarge
internal val FontWeight.Companion.q: FontWeight get() = FontWeight.Normal
internal val Arrangement.c: Arrangement.Vertical get() = Arrangement.Top
internal val Alignment.Companion.s: Alignment.Vertical get() = Alignment.CenterVertically
internal val Alignment.Companion.u: Alignment.Horizontal get() = Alignment.Start

// DrawScope (app.drawing.DrawArea) as the slider's decompiled canvas calls it: its size packed, dp to
// pixels, and the compiled draw calls with packed colours and offsets (a set bit of mask takes that
// argument's default; a null style is the fill).
internal fun DrawScope.size(): Long = (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL)
internal fun DrawScope.dpToPx(value: Float): Float = value.dp.toPx()
internal val Path.platformPath: Path get() = this

private fun offsetOf(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
private fun colorOf(packed: Long) = Color(packed.toULong())

internal fun DrawScope.Companion.drawLine(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: PathEffect?, mask: Int) =
    scope.drawLine(colorOf(color), offsetOf(start), offsetOf(end), if (mask and 8 != 0) Stroke.HairlineWidth else strokeWidth,
        if (mask and 16 != 0) Stroke.DefaultCap else when (cap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt }, if (mask and 32 != 0) null else pathEffect)

internal fun DrawScope.Companion.drawPath(scope: DrawScope, path: Path, color: Long, style: DrawStyle?, mask: Int) =
    scope.drawPath(path, colorOf(color), style = style ?: Fill)

internal fun DrawScope.Companion.drawCircle(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) =
    scope.drawCircle(colorOf(color), radius, if (mask and 4 != 0) scope.center else offsetOf(center), style = style ?: Fill)

internal fun DrawScope.Companion.drawBrushCircle(scope: DrawScope, brush: Brush, radius: Float, center: Long, style: DrawStyle?, mask: Int) =
    scope.drawCircle(brush, radius, if (mask and 4 != 0) scope.center else offsetOf(center), style = style ?: Fill)
