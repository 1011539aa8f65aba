// Stands in for app.ui4.Surface, Switch and ProgressIndicator, app-package copies of material3's TopAppBar, Switch and
// LinearProgressIndicator in compiled form (t0 = material3) as the ui3 cards call them; each hands on to its t0 facade.
package app.ui4

import androidx.compose.material3.SwitchColors
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Surface {
    /** TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors) */
    @JvmStatic
    fun surface(title: Function2<*, *, *>, modifier: Modifier?, navigationIcon: Function2<*, *, *>?, actions: Function3<*, *, *, *>?,
                expandedHeight: Float, windowInsets: androidx.compose.foundation.layout.WindowInsets?, colors: TopAppBarColors?,
                composer: Composer, changed: Int, defaults: Int) =
        t0.q_2.b(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, composer, changed, defaults)
}

object Switch {
    /** Switch(checked, onCheckedChange, modifier, enabled, colors) */
    @JvmStatic
    fun toggle(checked: Boolean, onCheckedChange: Function1<*, *>?, modifier: Modifier?, enabled: Boolean, colors: SwitchColors?,
               composer: Composer, changed: Int) = t0.u9_2.a(checked, onCheckedChange, modifier, enabled, colors, composer, changed)
}

object ProgressIndicator {
    /** LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator) */
    @JvmStatic
    fun linear(progress: Function0<*>, modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float,
               drawStopIndicator: Function1<*, *>?, composer: Composer, changed: Int, defaults: Int) =
        t0.d7_2.c(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator, composer, changed, defaults)
}
