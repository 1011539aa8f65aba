@file:[JvmName("AuthScreensKt") JvmMultifileClass]
package app.auth

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.session.ui.runComposable

/**
 * The forms' main button, full width: a small spinner before the label while [loading], and
 * clickable only while [enabled] and not loading. For callers that hand in their composer.
 */
fun PrimaryButton(label: String, loading: Boolean, enabled: Boolean, onClick: () -> Any?, composer: Composer, changed: Int) =
    runComposable(composer, changed) { PrimaryButtonContent(label, loading, enabled, onClick) }

@Composable
private fun PrimaryButtonContent(label: String, loading: Boolean, enabled: Boolean, onClick: () -> Any?) {
    Button(onClick = { onClick() }, enabled = enabled && !loading, modifier = Modifier.fillMaxWidth().height(48.dp)) {
        if (loading) {
            CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
            Spacer(Modifier.width(8.dp))
        }
        Text(label)
    }
}
