/*
 * Supplies a RowScope content lambda that shows the single text Retry.
 */
package app.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val RetryButtonContent: @Composable RowScope.() -> Unit = {
    Text("Retry")
}
