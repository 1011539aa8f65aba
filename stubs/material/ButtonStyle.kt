// Stands in for material.ButtonStyle and material.Icons, readable names of androidx.compose.material3's ButtonDefaults
// (t0.a0_2: the content padding and buttonColors with packed colours) and IconKt (t0.m4_2: Icon with an ImageVector);
// each hands on to the real one.
package material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

object ButtonStyle {
    @JvmField val contentPadding: PaddingValues = t0.a0_2.a

    @JvmStatic
    fun buttonColors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, composer: Composer, defaults: Int): ButtonColors =
        t0.a0_2.a(container, content, disabledContainer, disabledContent, composer, defaults)
}

object Icons {
    /** Icon(imageVector, contentDescription, modifier, tint) */
    @JvmStatic
    fun icon(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        t0.m4_2.b(icon, contentDescription, modifier, tint, composer, changed, defaults)
}
