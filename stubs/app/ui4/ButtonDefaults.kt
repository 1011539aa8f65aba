// Stands in for app.ui4.ButtonDefaults, a pseudo-package copy of androidx.compose.material3.ButtonDefaults in compiled
// form: the content padding and the outlined button's colours (packed Longs, 0 for a default); hands on to the real one.
package app.ui4

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object ButtonDefaults {
    @JvmField val contentPadding: PaddingValues = androidx.compose.material3.ButtonDefaults.ContentPadding

    @JvmStatic
    fun outlinedButtonColors(containerColor: Long, contentColor: Long, disabledContentColor: Long, composer: Composer,
        @Suppress("UNUSED_PARAMETER") defaults: Int): ButtonColors {
        var colors: ButtonColors? = null
        material.compose(composer) { colors = androidx.compose.material3.ButtonDefaults.outlinedButtonColors() }
        val base = colors!!
        fun pick(packed: Long, default: Color) = if (packed == 0L) default else Color(packed.toULong())
        return base.copy(containerColor = pick(containerColor, base.containerColor), contentColor = pick(contentColor, base.contentColor),
            disabledContentColor = pick(disabledContentColor, base.disabledContentColor))
    }
}
