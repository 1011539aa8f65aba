// Stands in for app.ui.layout.SizeModifiers, a readable copy of the size modifiers of
// androidx.compose.foundation.layout (SizeKt) in the plan schedule's decompiled code; sizes are in dp.
package app.ui.layout

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SizeModifiers {
    /** modifier.size(size.dp) */
    @JvmStatic fun size(modifier: Modifier, size: Number): Modifier = modifier.size(size.toFloat().dp)
    /** modifier.height(height.dp) */
    @JvmStatic fun height(modifier: Modifier, height: Number): Modifier = modifier.height(height.toFloat().dp)
}
