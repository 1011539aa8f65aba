package notebook

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chapter.Chapter
import app.chapter.ChapterSemantics
import app.chapter.ChapterState
import app.theme.AppColors

/**
 * The session's chapters as a strip of tabs over the notebook: each shows its title, a dot for the live
 * chapter and a tick for a done one. The shown chapter ([picked], else [pickedKey]) is highlighted; a tap
 * hands the chapter's key to [onPick] while [enabled] and [selectable] allow picking.
 */
@Composable
fun ChapterListTitle(
    chapters: List<Chapter>,
    pickedKey: String?,
    picked: String?,
    enabled: Boolean,
    onPick: (String?) -> Unit,
    selectable: Boolean,
) {
    val colors = AppColors.current
    val shown = picked ?: pickedKey
    Row(
        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        for ((index, chapter) in chapters.withIndex()) {
            val current = chapter.mcId == shown
            val mark = when (chapter.state) {
                ChapterState.LIVE -> "\u25cf "
                ChapterState.DONE -> "\u2713 "
                ChapterState.UPCOMING -> ""
            }
            Text(
                mark + chapter.title,
                Modifier.clip(RoundedCornerShape(14.dp))
                    .background(if (current) colors.accentSoft else colors.card)
                    .clickable(enabled = enabled && selectable) { onPick(chapter.mcId) }
                    // Read out as "Chapter 1: title, live", with its check and whether the learner pinned it.
                    .semantics(
                        properties = ChapterSemantics(index, chapter, chapter.state.name.lowercase(), chapter.mcId == picked) as SemanticsPropertyReceiver.() -> Unit,
                    )
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                color = if (chapter.state == ChapterState.UPCOMING && !current) colors.textSecondary else colors.textPrimary,
                fontSize = 13.sp,
                fontWeight = if (current) FontWeight.SemiBold else FontWeight.Normal,
            )
        }
    }
}
