/*
 * Draws one discussion as a column of texts: its title, a byline joining the author with a reply
 * count, and the body cut to two lines. Theme colours arrive as packed numbers and are turned into
 * Color for each text.
 */
package app.ui.discussion

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.BelteDexColors
import com.beltedex.shared.model.Discussion

/** One discussion of a list: its title, who started it and how many replied, and the start of its text. */
@Composable
fun CompetitionRow(discussion: Discussion, colors: BelteDexColors) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(discussion.title, color = Color(colors.textPrimary.toULong()), fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        // Only a count of exactly 1 takes the singular, so 0 reads "0 replies".
        val replies = if (discussion.replyCount == 1) "1 reply" else "${discussion.replyCount} replies"
        // A blank author is filtered out, so "" with "3 replies" shows just "3 replies" with no
        // stray separator.
        Text(listOf(discussion.authorName, replies).filter { it.isNotBlank() }.joinToString(" · "),
            color = Color(colors.textSecondary.toULong()), fontSize = 12.sp)
        // With a blank body no third line is added, so the row stays two lines high.
        if (discussion.body.isNotBlank()) {
            Text(discussion.body, color = Color(colors.textSecondary.toULong()), fontSize = 13.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
    }
}
