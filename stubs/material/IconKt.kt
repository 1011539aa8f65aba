// Stands in for material.IconKt, a readable name of androidx.compose.material3.IconKt: Icon(imageVector,
// contentDescription, modifier, tint) in compiled form, the tint as a Color or its packed long; hands on to material.Icon.
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

object IconKt {
    @JvmStatic
    fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Any, composer: Composer, changed: Int, defaults: Int) =
        material.Icon.Icon(imageVector, contentDescription, modifier, if (tint is Color) tint.value.toLong() else tint as Long, composer, changed, defaults)
}
