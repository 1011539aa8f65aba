// R8's short name for Compose's LinearGradient as the decompiled Java composables build it:
// new g0_2(colors, start, end), packed offsets, no stops, clamped. Hands on to Brush.linearGradient.
package r1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush

class g0_2(colors: List<Color>, start: Long, end: Long) : ShaderBrush() {
    private val gradient = Brush.linearGradient(colors, Offset(start), Offset(end)) as ShaderBrush

    override fun createShader(size: Size): Shader = gradient.createShader(size)
}
