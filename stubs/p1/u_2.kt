// Stands in for R8's p1 (androidx.compose.ui.focus): u_2 is FocusRequester, d_2.j the focusRequester modifier.
@file:Suppress("ClassName")

package p1

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

typealias u_2 = FocusRequester

object d_2 {
    /** modifier.focusRequester(focusRequester) */
    @JvmStatic fun j(modifier: Modifier, focusRequester: FocusRequester): Modifier = modifier.focusRequester(focusRequester)
}
