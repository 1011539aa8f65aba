package app.ui4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/** The progress indicators that the session replay's previews (ReplayPreviewInvoker) draw around their content. */
object Indicators {
    /** An indeterminate progress bar over the caller's column content. */
    @JvmStatic
    @Composable
    fun Indicator(content: e1.h_2) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            LinearProgressIndicator(Modifier.fillMaxWidth(), color = AppColors.current.primary)
            content.invoke(this, currentComposer, 6)
        }
    }
}
