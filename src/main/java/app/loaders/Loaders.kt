package app.loaders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/** The loading states that the session replay's previews (ReplayPreviewInvoker) draw around their content. */
object Loaders {
    /** "Loading…" over the caller's column content. */
    @JvmStatic
    @Composable
    fun Loader(content: e1.h_2) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Loading…", color = AppColors.current.textSecondary)
            content.invoke(this, currentComposer, 6)
        }
    }
}
