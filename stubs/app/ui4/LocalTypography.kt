// Stands in for app.ui4.LocalTypography: material3's LocalTypography (t0.bb_2) under an app package; current is the
// theme's Typography.
package app.ui4

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object LocalTypography {
    val current: Typography
        @Composable @ReadOnlyComposable get() = MaterialTheme.typography
}
