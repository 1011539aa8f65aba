// Stand-in for R8's pseudo-package app.ui.CommonComposables: the lazy column in compiled form; hands on to
// the real LazyColumn (through t6.g_2); and the session's bottom action button, written from its one caller.
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.session.ui.runComposable

object CommonComposables {
    /** A button at the bottom of a box, shown while visible; a tap runs onClick. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun BottomActionButton(changed: Int, onClick: Function0<*>, modifier: Modifier, composer: Composer, visible: Boolean) =
        runComposable(composer, changed) {
            AnimatedVisibility(visible = visible, modifier = modifier) {
                Button(onClick = onClick as () -> Unit) { Text("Continue") }
            }
        }

    @JvmStatic
    fun LazyColumn(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, arrangement: Arrangement.Vertical?,
        alignment: Alignment.Horizontal?, fling: FlingBehavior?, userScrollEnabled: Boolean, overscroll: OverscrollEffect?,
        content: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
    ) = t6.g_2.n(modifier, state, contentPadding, arrangement, alignment, fling, userScrollEnabled, overscroll, content, composer, changed, defaults)
}
