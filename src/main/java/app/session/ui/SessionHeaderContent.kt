/*
 * Lays out the session header as one row: a leading icon button, a title column with an optional
 * subtitle and a segment counter, a speaker avatar, an optional goals button and a dismiss chip.
 * The avatar's phase comes from the connection string, the lesson phase, the paused and continuous
 * flags and the listening state. Clicks on the goals button and the chip go through remembered
 * StateAction objects bound to the goalsOpen and dismissedState holders.
 */
package app.session.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import avatar.SpeakerAvatar
import avatar.SpeakerPhase
import com.beltedex.shared.model.Segment
import com.beltedex.shared.store.TeachingPlanStore
import com.beltedex.shared.voice.SessionView
import state.ColorState
import theme.accentColor
import theme.mutedColor
import theme.subtleColor
import theme.titleColor
import app.learn.LessonPhase

class SessionHeaderContent(
    val onClick: () -> Unit,
    val session: SessionView?,
    val connectionState: String,
    val voiceState: LessonPhase,
    val paused: Boolean,
    val continuous: Boolean,
    val planState: TeachingPlanStore.State,
    val goalsOpen: MutableState<Boolean>,
    val title: String,
    val segment: Segment?,
    val subtitle: String,
    val totalCount: Int,
    val modifier: ColorState,
    val listeningState: State<Boolean>,
    val dismissedState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(
                onClick = onClick,
                modifier = Modifier.size(48.dp),
                content = SessionLambdas.headerIconContent,
            )
            Spacer(modifier = Modifier.width(4.dp))
            // Weight 1 gives this column all the width left after the fixed-size buttons, spacers,
            // avatar and chip. Long text then ellipsizes instead of pushing those out of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = if (title.isBlank()) "Learning Session" else title,
                    color = titleColor(),
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleSmall,
                )
                // Converts the zero-based index for display: index 0 shows as 1, and no segment
                // shows 0.
                val segmentNumber: Int = if (segment != null) segment.segmentIndex + 1 else 0
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The dot separator appears only when there is a subtitle, so the counter
                    // never starts with a stray separator.
                    if (subtitle.isNotBlank()) {
                        Text(
                            text = subtitle,
                            modifier = Modifier.weight(1f, fill = false),
                            color = subtleColor(),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        Text(
                            text = "  \u00b7  ",
                            color = mutedColor(),
                            fontSize = 11.sp,
                            maxLines = 1,
                        )
                    }
                    SegmentCounter(segmentNumber, totalCount, modifier)
                }
            }
            Spacer(modifier = Modifier.width(6.dp))
            // Any connection state other than exactly "connected" yields Idle. Otherwise speaking
            // beats thinking, which beats listening. For example, connected and not paused, with a
            // phase that is neither SPEAKING nor THINKING and continuous true, gives Listening.
            // Paused gives Idle even when listeningState is true.
            val speakerPhase: SpeakerPhase = if (connectionState != "connected") {
                SpeakerPhase.Idle
            } else when {
                voiceState == LessonPhase.SPEAKING -> SpeakerPhase.Speaking
                voiceState == LessonPhase.THINKING -> SpeakerPhase.Thinking
                !paused && (continuous || voiceState == LessonPhase.LISTENING || listeningState.value) ->
                    SpeakerPhase.Listening
                else -> SpeakerPhase.Idle
            }
            // A null session passes a null voice name.
            SpeakerAvatar(session?.assignedVoiceName, speakerPhase, null)
            if (planState.goals.isNotEmpty()) {
                Spacer(modifier = Modifier.width(2.dp))
                // Keyed on the holder, so a different goalsOpen instance gets a fresh action.
                val onGoalsClick = remember(goalsOpen) { StateAction(goalsOpen, 12) }
                IconButton(
                    onClick = onGoalsClick,
                    modifier = Modifier.size(48.dp),
                    content = SessionLambdas.goalsIconContent,
                )
            }
            Spacer(modifier = Modifier.width(4.dp))
            // Remembered without keys, so the action stays bound to the dismissedState seen at
            // first composition.
            val onDismiss = remember { StateAction(dismissedState, 13) }
            // The chip's fill and border both use the accent color, at 12% and 45% opacity.
            Surface(
                onClick = onDismiss,
                shape = RoundedCornerShape(18.dp),
                color = accentColor().copy(alpha = 0.12f),
                border = BorderStroke(1.dp, accentColor().copy(alpha = 0.45f)),
                content = SessionLambdas.chipContent,
            )
        }
    }
}
