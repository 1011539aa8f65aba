/*
 * Builds the session review screen in Jetpack Compose, where a top bar switches between a replay
 * player and a transcript, both driven by a PlaybackViewModel. The replay view collects flows from
 * the view model and from the loaded session's store (current segment, focal artifact, notebook
 * pages, turn timing). It picks one of three board views, overlays narration and a buffering
 * spinner, and puts the transport controls underneath. The transcript view lists messages from the
 * review payload if it has any, and otherwise from the view model's message flow. formatDuration
 * turns milliseconds into m:ss for bubble timestamps and scrubber labels.
 */
package app.session2

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.layout.boardLayoutFor
import app.narration.NarrationText
import app.narration.pacingRatio
import app.narration.roiCues
import app.notebook.FocalArtifactView
import app.notebook.NotebookBoard
import app.theme.accentColor
import app.theme.defaultLabelColor
import app.theme.mutedTextColor
import app.theme.panelColor
import app.theme.screenBackgroundColor
import app.theme.speakingColor
import app.theme.titleColor
import app.theme.toolColor
import app.theme.toolLabelColor
import app.theme.tutorLabelColor
import app.theme.userLabelColor
import com.beltedex.shared.model.ReplayMessage

/**
 * Screen entry point: it loads the session for recallAssetKey, pauses playback when the host
 * lifecycle pauses, and shows either the replay or the transcript depending on the view model's
 * showTranscript flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SessionReviewScreen(
    recallAssetKey: String?,
    onBack: () -> Unit,
    viewModel: PlaybackViewModel = viewModel()
) {
    val showTranscript by viewModel.showTranscript.collectAsState()

    // Keyed on recallAssetKey, so load runs on first composition and again only when the key
    // changes, not on every recomposition.
    LaunchedEffect(recallAssetKey) {
        viewModel.load(recallAssetKey)
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is tied to the current lifecycle owner, and onDispose removes it, so leaving
    // the screen or swapping the owner stops further pause calls. Only ON_PAUSE is handled, so a
    // resume does not restart playback by itself.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) viewModel.pause()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Session review") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                actions = {
                    TextButton(onClick = { viewModel.toggleTranscript() }) {
                        // The label names the view the button switches to, not the one currently
                        // shown.
                        Text(if (showTranscript) "Replay" else "Transcript")
                    }
                },
            )
        },
        containerColor = screenBackgroundColor(),
    ) { padding ->
        val contentModifier = Modifier
            .fillMaxSize()
            .padding(padding)
        if (showTranscript) {
            // A null key is passed here, so this path never adds the badge row at the top of the
            // transcript.
            TranscriptList(viewModel, contentModifier, null)
        } else {
            SessionReviewContent(viewModel, contentModifier)
        }
    }
}

/**
 * Draws the replay: a "Speaking" chip, a weighted board area holding the notebook, the focal
 * artifact or a placeholder, narration and a buffering spinner on top of it, then the transport
 * and speed controls.
 */
@Composable
public fun SessionReviewContent(
    viewModel: PlaybackViewModel,
    modifier: Modifier,
) {
    // A replay whose manifest could not be loaded (ReplayLoadError) says so in place of the player.
    if (viewModel.sessionStatusFlow.collectAsState().value is ReplayLoadError) return ReplayLoadErrorNotice(modifier)
    // Returns before collecting any store flows, so nothing below composes until a session with a
    // store is present.
    val store = viewModel.session?.store ?: return
    val playerUi by viewModel.playerUi.collectAsState()
    val segment by store.currentSegment.collectAsState()
    val focal by store.persistentFocal.collectAsState()
    val nbUi by store.notebook.state.collectAsState()
    val turnTimingVer by store.voiceManager.turnTimingVersion.collectAsState()
    val turnTimingMap by store.voiceManager.turnTiming.collectAsState()

    // Recomputed only when the timing map, its version counter, or the segment id or duration
    // changes. The version key lets an in-place timing update still invalidate the ratio. A
    // missing duration is passed as 0.
    val masterRatio = remember(turnTimingMap, turnTimingVer, segment?.segmentId, segment?.audioDurationMs) {
        pacingRatio(turnTimingMap, segment?.segmentId, segment?.audioDurationMs ?: 0L)
    }

    val positionMs = playerUi.segmentPositionMs
    val audioTransport = store.voiceManager.turnAudioTransport.collectAsState().value
    // Whether the audio line is idle for this segment; the value feeds the ROI cue computation
    // below.
    val audioLineIdle = audioTransport.idleFor(segment?.segmentId)

    val configuration = LocalConfiguration.current
    // The board layout is chosen from the screen size in dp, so it changes on rotation or resize.
    val boardLayout = boardLayoutFor(configuration.screenWidthDp, configuration.screenHeightDp)

    Column(modifier) {
        if (playerUi.speaking) {
            Surface(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 8.dp),
                shape = RoundedCornerShape(8.dp),
                color = speakingColor().copy(alpha = 0.1f),
            ) {
                Text(
                    "Speaking",
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }

        Box(
            Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            val notebookPages = nbUi.pages
            // Board precedence: a notebook page with any lines or an image wins, then the focal
            // artifact, then the placeholder. For example, pages that exist but are all empty,
            // with a focal artifact set, show the focal view.
            if (notebookPages.any { it.lines.isNotEmpty() || it.imageUrl != null }) {
                NotebookBoard(
                    store,
                    segment?.segmentId,
                    positionMs,
                    segment?.audioDurationMs ?: 0L,
                    // Rough speaking-time estimate: 75 ms per narration character.
                    ((segment?.narrationMd ?: segment?.speechText)?.length ?: 0) * 75L,
                    Modifier
                        .fillMaxSize()
                        .padding(4.dp),
                    boardLayout,
                    0,
                    masterRatio,
                )
            } else if (focal != null) {
                val focalUrl = focal?.contentUrl
                // ROIs come from the first notebook page whose imageUrl equals the focal
                // artifact's URL; with no match the list is empty.
                val rois = remember(nbUi.pages, focalUrl) {
                    nbUi.pages.firstOrNull { it.imageUrl == focalUrl }?.rois ?: emptyList()
                }
                // positionMs is a key, so cues are recomputed on every position update. The timing
                // map itself is not a key; changes to it are picked up through turnTimingVer.
                val cues = remember(segment?.segmentId, rois, masterRatio, positionMs, audioLineIdle, turnTimingVer) {
                    roiCues(rois, segment?.segmentId, positionMs, turnTimingMap, masterRatio, audioLineIdle)
                }
                // Only keep a zoom hold whose ROI belongs to the focal artifact on screen.
                val backdropZoomId = nbUi.zoomHold
                    ?.takeIf { hold -> rois.any { it.id == hold.roiId } }
                    ?.roiId
                // focal is a delegated property, so the null check above does not smart-cast it
                // and it is unwrapped again here.
                FocalArtifactView(
                    focal!!,
                    Modifier
                        .fillMaxSize()
                        .padding(8.dp),
                    rois,
                    cues,
                    backdropZoomId,
                    segment?.explanation,
                    0,
                )
            } else {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(
                        text = if (!playerUi.playing && playerUi.positionMs == 0L) "Press play to start the lesson" else "\u2026",
                        color = mutedTextColor(),
                        fontSize = 14.sp,
                    )
                }
            }

            // The same precedence as the length estimate above: markdown narration first, then
            // plain speech text.
            val narration = segment?.narrationMd ?: segment?.speechText
            if (!narration.isNullOrBlank()) {
                Box(
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 4.dp)
                ) {
                    // Timing is passed only when it belongs to the current segment; otherwise
                    // null, so timing left over from a previous turn is not applied to this text.
                    val timing = turnTimingMap?.takeIf { it.turnId == segment?.segmentId }
                    NarrationText(narration, positionMs, timing, masterRatio, true)
                }
            }

            // The spinner shows only while playing and buffering together; a buffering flag while
            // paused shows nothing.
            if (playerUi.buffering && playerUi.playing) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(10.dp)
                        .size(18.dp),
                    color = accentColor(),
                    strokeWidth = 2.dp,
                )
            }
        }

        PlaybackControls(
            state = playerUi,
            onPlayPause = { viewModel.togglePlayback() },
            onSeek = { viewModel.seekTo(it) },
            onRestart = { viewModel.restartPlayback() }
        )
        // The speed button sits below the controls and receives the current playback rate from
        // playerUi.
        PlaybackSpeedButton(viewModel, playerUi.rate)
    }
}

// ---------------------------------------------------------------------------
// Shared message bubble
// ---------------------------------------------------------------------------

@Composable
public fun MessageBubble(message: ReplayMessage) {
    // Role strings are matched exactly, so a differently cased role falls through to the default
    // colours and label.
    val isAssistant = message.role == "assistant"
    val isTool = message.role == "tool"

    // Only assistant and tool messages get tinted borders; user, system and unknown roles use the
    // theme outline.
    val borderColor = when {
        isAssistant -> accentColor().copy(alpha = 0.4f)
        isTool -> toolColor().copy(alpha = 0.3f)
        else -> MaterialTheme.colorScheme.outline
    }
    val labelColor = when (message.role) {
        "user" -> userLabelColor()
        "assistant" -> tutorLabelColor()
        "tool" -> toolLabelColor()
        else -> defaultLabelColor()
    }
    // Known roles map to display names; any other role is shown as its raw string.
    val roleLabel = when (message.role) {
        "user" -> "Student"
        "assistant" -> "Tutor"
        "tool" -> "Tool"
        "system" -> "System"
        else -> message.role
    }

    val shape = RoundedCornerShape(12.dp)
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .border(1.dp, borderColor, shape),
        shape = shape,
        color = MaterialTheme.colorScheme.surface.copy(alpha = 0.85f)
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(roleLabel, style = MaterialTheme.typography.labelSmall, color = labelColor)
            Text(message.content, style = MaterialTheme.typography.bodyMedium)
            // The timestamp goes through formatDuration, so it is shown as minutes:seconds of
            // milliseconds, and negative values show as 0:00.
            Text(
                formatDuration(message.timestamp),
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.outline
            )
        }
    }
}

// ---------------------------------------------------------------------------
// Transcript
// ---------------------------------------------------------------------------

@Composable
public fun TranscriptList(
    viewModel: PlaybackViewModel,
    modifier: Modifier,
    recallAssetKey: String?,
) {
    // Source precedence: a payload with a non-empty transcript first, then the messages flow, then
    // an empty notice.
    val payload by viewModel.reviewPayload.collectAsState()
    val messages by viewModel.messages.collectAsState()
    val data = payload
    if (data != null && data.transcript.isNotEmpty()) {
        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // When a key is given, a badge carrying it is the first list item.
            recallAssetKey?.let { key -> item { Badge(key) } }
            // Payload messages are rendered together with the session's start time.
            items(data.transcript) { message ->
                MessageBubble(message, data.session.startedAt)
            }
        }
    } else if (messages.isNotEmpty()) {
        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            recallAssetKey?.let { key -> item { Badge(key) } }
            items(messages) { message ->
                MessageBubble(message)
            }
        }
    } else {
        Box(modifier, contentAlignment = Alignment.Center) {
            Text("No content recorded for this session.", color = mutedTextColor(), fontSize = 16.sp)
        }
    }
}

// ---------------------------------------------------------------------------
// Playback controls (scrubber + buttons)
// ---------------------------------------------------------------------------

@Composable
public fun PlaybackControls(
    state: PlayerUi,
    onPlayPause: () -> Unit,
    onSeek: (Long) -> Unit,
    onRestart: () -> Unit,
) {
    // Transport bar: restart, play/pause and ±15 s buttons, a progress bar, and position and
    // duration labels, all read from one PlayerUi snapshot.
    Surface(
        color = panelColor(),
        shadowElevation = 4.dp,
    ) {
        val durationMs = state.durationMs
        val positionMs = state.positionMs
        // Fraction of the lesson played, e.g. 30000 of 120000 ms gives 0.25. A zero or negative
        // duration yields 0 rather than dividing by it.
        val progress = if (durationMs > 0) positionMs.toFloat() / durationMs.toFloat() else 0f

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextButton(onClick = onRestart) {
                    Icon(
                        Icons.Filled.Refresh,
                        contentDescription = "Restart"
                    )
                    Spacer(Modifier.width(4.dp))
                    Text("Restart")
                }

                IconButton(onClick = onPlayPause) {
                    Icon(
                        if (state.playing) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                        contentDescription = if (state.playing) "Pause" else "Play",
                        tint = MaterialTheme.colorScheme.primary,
                        modifier = Modifier
                    )
                }

                // Subtracts the given number of seconds from the position. At 40000 ms, upNext(15)
                // seeks to 25000 and upNext(-15) seeks to 55000. Only the lower end is clamped
                // here: rewinding from 10000 ms lands at 0, and any upper limit is left to onSeek.
                val upNext = { seek: Long -> onSeek(maxOf(0L, positionMs - seek * 1000)) }
                TextButton(onClick = { upNext(15) }) {
                    Text("−15s")
                }
                TextButton(onClick = { upNext(-15) }) {
                    Text("+15s")
                }
            }

            // The lambda form reads progress at draw time; the value still comes from the snapshot
            // computed above.
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // The left label shows the whole-lesson position and the right label the total
                // duration, both as m:ss.
                Text(
                    formatDuration(positionMs),
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.outline
                )
                Text(
                    formatDuration(durationMs),
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.outline
                )
            }
        }
    }
}

/**
 * Full-width tinted label; the transcript uses it for the asset key row.
 */
@Composable
public fun Badge(text: String) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
        color = accentColor().copy(alpha = 0.08f)
    ) {
        Text(
            text,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * One-line heading text using the theme title colour at 15 sp, semibold.
 */
@Composable
public fun SubtitleText(text: String) {
    Text(
        text = text,
        color = titleColor(),
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

// ---------------------------------------------------------------------------
// Helpers
// ---------------------------------------------------------------------------

public fun formatDuration(ms: Long): String {
    // Negative input is clamped to zero, and integer division drops partial seconds: 125999 ms
    // gives 125 s, which formats as "2:05". Minutes do not roll over into hours, so 3723000 ms
    // formats as "62:03".
    val totalSeconds = (ms / 1000).coerceAtLeast(0L)
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    return "$minutes:${seconds.toString().padStart(2, '0')}"
}
