// Stands in for R8's names of material3 NavigationBarKt parts: t0.b6_2 holds the bar's height and the spacing of its
// items (NavigationBarHeight, NavigationBarItemHorizontalPadding); t0.c6_2 is the bar's row content (its padding and
// items) and t0.f8_2 a top app bar's actions row, which material3 hands to a composable as captured values.
@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItemHorizontalPadding
import androidx.compose.material3.tokens.NavigationBarTokens
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

object b6_2 {
    val a: Dp get() = NavigationBarTokens.TallContainerHeight
    val b: Dp get() = NavigationBarItemHorizontalPadding

    /** NavigationBar(modifier, containerColor, contentColor, tonalElevation, windowInsets, content); 0 for the default
     *  content colour, null for the default modifier and insets. */
    @Composable
    fun a(modifier: androidx.compose.ui.Modifier?, containerColor: androidx.compose.ui.graphics.Color, contentColor: Long,
        tonalElevation: Int, windowInsets: androidx.compose.foundation.layout.WindowInsets?, content: @Composable RowScope.() -> Unit) =
        androidx.compose.material3.NavigationBar(
            modifier ?: androidx.compose.ui.Modifier, containerColor,
            if (contentColor == 0L) androidx.compose.material3.contentColorFor(containerColor) else androidx.compose.ui.graphics.Color(contentColor.toULong()),
            androidx.compose.ui.unit.Dp(tonalElevation.toFloat()),
            windowInsets ?: androidx.compose.material3.NavigationBarDefaults.windowInsets, content,
        )
}

class c6_2(@JvmField val e: PaddingValues, @JvmField val f: @Composable RowScope.() -> Unit)

class f8_2(@JvmField val f: @Composable RowScope.() -> Unit)
