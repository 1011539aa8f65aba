// Stands in for app.ui4.Scaffolds, an app-package copy of material3's TopAppBar in compiled form as the session
// review's bar calls it: Scaffold(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors);
// hands on to its t0 facade.
package app.ui4

import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Scaffolds {
    @JvmStatic
    fun Scaffold(title: Function2<*, *, *>, modifier: Modifier?, navigationIcon: Function2<*, *, *>?, actions: Function3<*, *, *, *>?,
                 expandedHeight: Float, windowInsets: androidx.compose.foundation.layout.WindowInsets?, colors: TopAppBarColors?,
                 composer: Composer, changed: Int, defaults: Int) =
        t0.q_2.b(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, composer, changed, defaults)
}
