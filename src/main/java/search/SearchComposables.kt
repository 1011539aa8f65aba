/*
 * Holds the search field's "Search" label as one lambda, passed to e1.h_2 with a fixed number and
 * false.
 */
package search

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.session.ui.runComposable

/** The search field's label (app.dashboard.ScreenContentLambda). */
object SearchComposables {
    @JvmField val fieldLabel = e1.h_2(1200354110, { c: Composer, ch: Int -> runComposable(c, ch) { Text("Search") } }, false)
}
