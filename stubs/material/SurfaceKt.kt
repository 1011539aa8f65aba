// Stands in for material.SurfaceKt, a readable name of androidx.compose.material3.SurfaceKt as R8 left it
// (t0.q9): Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content) with its
// $default bits; hands on to the real Surface.
package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object SurfaceKt {
    @JvmStatic
    fun Surface(
        modifier: Modifier?, shape: Shape?, color: Color, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = t0.q9.a(modifier, shape, color.value.toLong(), contentColor, tonalElevation, shadowElevation, border,
        content as Function2<*, *, *>, composer, changed, defaults)
}
