package app.session2

import androidx.media3.exoplayer.ExoPlayer
import app.learn.ReplayManifest
import app.learn.ReplaySegmentInfo
import app.replay.MessageHub
import app.repo.BelteDexRepo
import com.beltedex.shared.model.ReplayMessage
import com.beltedex.shared.model.Segment
import com.beltedex.shared.model.SessionTranscriptTurn
import com.beltedex.shared.util.MathDisplay
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.theme.mutedTextColor
import java.time.Instant
import kotlinx.coroutines.launch

/** Where the replay's loading stands: idle, ready, or the load error (ReplayLoadError). */
interface ReplayStatus {
    object Idle : ReplayStatus
    object Ready : ReplayStatus
}

/** The replay status under the name that the decompiled load error (ReplayLoadError) implements. */
interface EnterCompetitionContinuation : ReplayStatus

internal typealias PlayerEventListener = PlayerListener

/** The replay engine of the loaded session, null until one is open. */
val PlaybackViewModel.session: MessageHub? get() = replayHub

val PlaybackViewModel.reviewPayload get() = reviewPayloadFlow

fun PlaybackViewModel.seekTo(positionMs: Long) = seekFromUi(positionMs)

internal val PlaybackViewModel.player: ExoPlayer? get() = replayPlayer

internal var PlaybackViewModel.lastTickTime: Long
    get() = tickClock
    set(value) { tickClock = value }

/** The segment's own clock: the position inside the turn that is playing. */
val PlayerUi.segmentPositionMs: Long get() = turnPositionMs

/** The tutor is heard: playing, not buffering, inside a turn's audio (liveTurnT0 is null in the gaps between turns). */
val PlayerUi.speaking: Boolean get() = playing && !buffering && liveTurnT0 != null

/** Whether the manifest is still being recorded; the player UI shows it as partial. */
val ReplayManifest.ready: Boolean get() = partial

/** What the focal figure shows under it. */
val Segment.explanation: String? get() = focalArtifact?.description

/** Index of the segment whose audio covers positionMs, or -1 in a gap. */
fun List<ReplaySegmentInfo>.segmentIndexContaining(positionMs: Long): Int =
    indexOfFirst { positionMs >= it.t0Ms && positionMs < it.t0Ms + it.durationMs }

/** Index of the first segment that starts after positionMs, or -1 when none is left. */
fun List<ReplaySegmentInfo>.firstSegmentStartingAfter(positionMs: Long): Int =
    indexOfFirst { it.t0Ms > positionMs }

fun findTurnSegment(turnId: String?, segments: List<ReplaySegmentInfo>): ReplaySegmentInfo? =
    turnId?.let { id -> segments.firstOrNull { it.kind == "turn" && it.turnId == id } }

fun BelteDexRepo.getReplaySegmentMediaRef(seq: Int, sessionId: String, wavFormat: Boolean): String =
    buildReplayAudioUrl(seq, sessionId, wavFormat)

/** A turn of the review's transcript, shown as the replay's message of the same speaker at its time from the lesson's start ([startedAt]). */
@Composable
fun MessageBubble(turn: SessionTranscriptTurn, startedAt: String) {
    val role = when (turn.speaker) {
        "tutor" -> "assistant"
        "student" -> "user"
        else -> turn.speaker
    }
    val sinceStart = runCatching { Instant.parse(turn.ts).toEpochMilli() - Instant.parse(startedAt).toEpochMilli() }.getOrDefault(0L)
    MessageBubble(ReplayMessage(role = role, content = MathDisplay.toDisplay(turn.text), createdAt = turn.ts, timestamp = sinceStart))
}

/** The replay's speed (ProgressAnimationCoroutine): each tap steps 1x, 1.5x, 2x and back to 1x. */
@Composable
fun PlaybackSpeedButton(viewModel: PlaybackViewModel, rate: Float) {
    val next = if (rate < 1.5f) 1.5f else if (rate < 2f) 2f else 1f
    TextButton(onClick = { viewModel.viewModelScope.launch { ProgressAnimationCoroutine(viewModel, next).invoke(this) } }) {
        Text("Speed ${rate}x")
    }
}

/** The replay's load error (ReplayLoadError), in place of the player. */
@Composable
fun ReplayLoadErrorNotice(modifier: Modifier) = Box(modifier, contentAlignment = Alignment.Center) {
    Text("Couldn't load this session's replay. Check your connection and try again.", color = mutedTextColor(), fontSize = 14.sp)
}
