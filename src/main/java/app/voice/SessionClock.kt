package app.voice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.session.panels.pacingRatio
import app.session.panels.rememberPlaybackPosition
import com.beltedex.shared.voice.TurnTimingMap

/** The session's playback clock: the voice position where there is one, else the time since startMs. */
@Composable
fun rememberSessionClock(startMs: Long?, position: (() -> Long)?): State<Long> = rememberPlaybackPosition(startMs, position)

/** How the turn's real audio runs against its timing map (the pacing ratio), for a turn of audioDurationMs. */
fun turnPosition(timing: TurnTimingMap?, turnKey: String, audioDurationMs: Long): Float = pacingRatio(timing, turnKey, audioDurationMs)
