/*
 * Draws two pieces of practice-session UI, the top bar actions and the projected score card, from
 * Compose State values that the caller owns and updates. Both read their states through property
 * delegates, so they recompose when those values change, and neither keeps state of its own. The
 * only write is in the top bar, which sets the caller's showEndDialog flag to true when the close
 * button is pressed; whatever reads that flag decides what follows. The score card shows every
 * number with no decimals and falls back to zero when no projection is present.
 */
package app.assessment.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import com.beltedex.shared.model.ScoreProjection
import com.beltedex.shared.repository.PracticeSession

// Top bar actions of a practice session: a badge for the running session and a button to end it.
@Composable
fun RowScope.SessionTopBarActions(
    sessionState: State<PracticeSession?>,
    isCompletedState: State<Boolean>,
    showEndDialog: MutableState<Boolean>
) {
    val session by sessionState
    val isCompleted by isCompletedState
    // Copied into a local val because a delegated property cannot be smart cast, and SessionBadge
    // must receive a non-null session.
    val activeSession = session
    if (activeSession != null) {
        Surface(
            shape = RoundedCornerShape(20.dp),
            color = ThemeColors.primary().copy(alpha = 0.12f),
            border = BorderStroke(1.dp, ThemeColors.primary().copy(alpha = 0.25f))
        ) {
            SessionBadge(activeSession)
        }
        Spacer(Modifier.width(4.dp))
    }
    // The badge shows for any session, but the end button shows only while that session is not
    // completed; with no session neither appears.
    if (session != null && !isCompleted) {
        // Only raises the hoisted flag; the caller that owns showEndDialog reacts to it.
        IconButton(onClick = { showEndDialog.value = true }) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
    }
}

// Score projection card content: projected score, its range and the score after closing the gaps.
@Composable
fun ColumnScope.ScoreCard(
    projectionState: State<ScoreProjection?>,
    projectionIfClosedState: State<ScoreProjection?>,
    gapsState: State<Set<*>>
) {
    val projection by projectionState
    val projectionIfClosed by projectionIfClosedState
    val gaps by gapsState
    Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            "Projected score",
            color = ThemeColors.textSecondary(),
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
        )
        Row(verticalAlignment = Alignment.Bottom) {
            // With no projection, the big number and its range both fall back to 0.
            val score = projection?.projected ?: 0f
            // %.0f rounds half up to a whole number, so a projection of 72.5 shows as 73.
            Text(
                String.format("%.0f", score),
                color = ThemeColors.textPrimary(),
                fontSize = 40.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.width(10.dp))
            // Half the width of the projected range.
            val halfRange = ((projection?.upperBound ?: 0f) - (projection?.lowerBound ?: 0f)) / 2f
            // With bounds 60 and 80 the half range is 10, shown as ± 10 beside the big number, and
            // the bottom-aligned Row lines the two texts up along their lower edge.
            Text(
                "± ${String.format("%.0f", halfRange)}",
                color = ThemeColors.textSecondary(),
                fontSize = 14.sp
            )
        }
        if (projectionIfClosed != null) {
            // The !! relies on the null check just above, which has to be repeated because the
            // delegated property cannot be smart cast; only the size of the gap set is used.
            Text(
                "If you close ${gaps.size} gap(s) → ${String.format("%.0f", projectionIfClosed!!.projected)}",
                color = ThemeColors.success(),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )
        }
        // Shown only for a positive current value, so a missing projection or a current of 0 hides
        // the line.
        val current = projection?.current ?: 0f
        if (current > 0f) {
            Text(
                "Current: ${String.format("%.0f", current)}",
                color = ThemeColors.textMuted(),
                fontSize = 11.sp
            )
        }
    }
}
