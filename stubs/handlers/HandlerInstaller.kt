// Stands in for activity-compose's PredictiveBackHandler under the decompiled pseudo-package name
// handlers.HandlerInstaller: installBackHandler is it in compiled form (enabled, suspend onBack over the
// back events, composer, changed), handing on to Compose's own predictive back handler.
package handlers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.backhandler.BackEventCompat
import androidx.compose.ui.backhandler.PredictiveBackHandler
import kotlinx.coroutines.flow.Flow

object HandlerInstaller {
    @OptIn(ExperimentalComposeUiApi::class)
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun installBackHandler(enabled: Boolean, onBack: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            PredictiveBackHandler(enabled, onBack as suspend (Flow<BackEventCompat>) -> Unit)
        }
        (body as (Composer, Int) -> Unit)(composer, 1)
    }
}
