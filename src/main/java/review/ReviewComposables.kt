/*
 * Holds the review screen's top-bar action as a single lambda passed to e1.h_2 with a fixed
 * number; it draws the vertical dots icon labelled "More actions".
 */
package review

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import app.session.ui.runComposable

/** The review's top-bar action icon (app.dashboard.ScreenContentLambda): the more-actions dots. */
object ReviewComposables {
    @JvmField val actionIcon = e1.h_2(407422178, { c: Composer, ch: Int -> runComposable(c, ch) { Icon(Icons.Filled.MoreVert, "More actions") } }, false)
}
