/*
 * Draws one tappable chapter row for a session's status list, with a fixed-width number on the
 * left and a column that takes the rest of the width for the title, state line and optional bar.
 */
package app.practice.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.chapter.Chapter
import app.chapter.ChapterState

/**
 * One chapter of a session: its number, title and state, bold when it is the current one, with its
 * progress bar when a progress is known; tapping it calls onClick.
 */
@Composable
internal fun SessionStatusRowView(chapter: Chapter, index: Int, current: Boolean, progress: Float?, onClick: () -> Unit) {
    // clickable comes before padding, so the 6 dp above and below the row also take taps.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The shown number is one-based, so index 0 reads "1."; the fixed 28 dp width keeps titles
        // lined up across rows.
        Text("${index + 1}.", Modifier.width(28.dp))
        Column(Modifier.weight(1f)) {
            Text(chapter.title, fontWeight = if (current) FontWeight.Bold else FontWeight.Normal)
            // This when has no else branch, so a new ChapterState value will not compile until it
            // gets a label here.
            val state = when (chapter.state) {
                ChapterState.LIVE -> "Live"
                ChapterState.UPCOMING -> "Upcoming"
                ChapterState.DONE -> "Done"
            }
            // A chapter with a check gets a suffix, so a live one reads "Live · check".
            Text(if (chapter.hasCheck) "$state · check" else state)
            // A null progress draws no bar at all, while 0f draws an empty one.
            if (progress != null) LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
        }
    }
}
