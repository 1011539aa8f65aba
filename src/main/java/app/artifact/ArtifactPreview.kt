package app.artifact

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.preview.PreviewSession
import app.theme.AppColors
import com.beltedex.shared.model.FocalArtifact

/**
 * A focal artifact in a preview card: its caption and subtitle over the page at [pageIndex] of [items] (more lines
 * in the large layout). It draws text only, so it reports no aspect ratio through [onAspect] and the card keeps
 * its default height.
 */
@Composable
fun ArtifactPreview(
    artifact: FocalArtifact, modifier: Modifier, items: List<*>, session: PreviewSession, caption: String,
    subtitle: String, pageIndex: Int, isLargeLayout: Boolean, onAspect: (Float) -> Unit,
) {
    val colors = AppColors.current
    Column(modifier.padding(10.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(caption.ifBlank { artifact.title ?: artifact.artifactId.orEmpty() }, color = colors.textPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
        if (subtitle.isNotBlank()) Text(subtitle, color = colors.textSecondary, fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        items.getOrNull(pageIndex)?.let { page ->
            Text(page.toString(), color = colors.textPrimary, fontSize = 12.sp, maxLines = if (isLargeLayout) 12 else 4, overflow = TextOverflow.Ellipsis)
        }
    }
}
