package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.session.ui.runComposable

/** The recommendations screen's fixed slot contents. */
object RecommendationsLambdas {
    /** the offline banner's retry button */
    @JvmField
    val retryContent = e1.h_2(-1598722081, { _: RowScope, composer: Composer, changed: Int ->
        runComposable(composer, changed) { Text("Retry") }
    }, false)
}
