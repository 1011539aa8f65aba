/*
 * Wraps a back callback in a composable slot that draws a back-arrow icon button.
 */
package navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import app.session.ui.runComposable

/** A top bar's navigation icon: a back arrow whose tap runs onBack. */
class NavigationIconLambda(private val onBack: () -> Any?, kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
        // Whatever onBack returns is discarded. The click lambda is built anew on each composition
        // and calls the callback this instance captured.
        IconButton(onClick = { onBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
    }
}
