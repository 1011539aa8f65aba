// Stands in for R8's a9 names of the app's theme that the notebook's live badge reads: a9.n_2.a is
// AppTheme.colorTokens, the composition local of the palette, and a9.j_2 the palette itself
// (BelteDexColors); hands on to them.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package a9

import androidx.compose.runtime.ProvidableCompositionLocal
import app.theme.AppTheme

typealias j_2 = app.theme.BelteDexColors

object n_2 {
    @JvmField val a: ProvidableCompositionLocal<Any?> = AppTheme.colorTokens as ProvidableCompositionLocal<Any?>
}
