// Part of the t0.d1_2 facade (material3's ChipKt): a chip's content in its content colour.
package t0

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

/**
 * Wraps content so that invoking it runs the content with LocalContentColor set from the packed
 * colour.
 */
object ChipContent {
    @JvmStatic
    fun inColor(content: ea.e_2, color: Long): ea.e_2 = object : ea.e_2 {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(p1: Any?, p2: Any?): Any? {
            val body: @Composable () -> Unit = {
                CompositionLocalProvider(LocalContentColor provides Color(color.toULong())) { content.invoke(currentComposer, 0) }
            }
            (body as (Composer, Int) -> Unit)(p1 as Composer, 1)
            return Unit
        }
    }
}
