/*
 * Holds three composable lambdas for the quiz screen, each passed to e1.h_2 with a fixed number
 * and false. They draw a more-actions icon for the top bar and the labels "1" and "2" for its
 * tabs.
 */
package quiz

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import app.session.ui.runComposable

/** The quiz's top-bar action icon and its two tabs' texts (app.dashboard.ScreenContentLambda). */
object QuizComposables {
    @JvmField val actionIcon = e1.h_2(-258049814, { c: Composer, ch: Int -> runComposable(c, ch) { Icon(Icons.Filled.MoreVert, "More actions") } }, false)
    /**
     * Unlike actionIcon, each tab lambda takes an extra first argument, which it ignores.
     */
    @JvmField val firstTabContent = e1.h_2(-258037416, { _: Any?, c: Composer, ch: Int -> runComposable(c, ch) { androidx.compose.material3.Text("1") } }, false)
    @JvmField val secondTabContent = e1.h_2(-258033992, { _: Any?, c: Composer, ch: Int -> runComposable(c, ch) { androidx.compose.material3.Text("2") } }, false)
}
