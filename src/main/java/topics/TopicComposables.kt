/*
 * Builds the topics screen's more-actions icon once, as a stored composable the top bar reuses.
 */
package topics

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import app.session.ui.runComposable

/** The topics' top-bar action icon (app.dashboard.ScreenContentLambda): the more-actions dots. */
object TopicComposables {
    /**
     * The string is the icon's content description for accessibility.
     */
    @JvmField val actionIcon = e1.h_2(1184150813, { c: Composer, ch: Int -> runComposable(c, ch) { Icon(Icons.Filled.MoreVert, "More actions") } }, false)
}
