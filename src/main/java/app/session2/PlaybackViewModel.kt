/*
 * Plays back a recorded session: it loads a manifest of timed audio segments and transcript
 * entries, plays the segments through one ExoPlayer and hands entries up to the current position
 * to a shared MessageHub. A frame loop in tickPlayback moves one global position in milliseconds.
 * It takes the position from the player while a segment's audio is ready and from the wall clock
 * across gaps. It then publishes position, buffering and end state to playbackState. Play, pause
 * and seek do nothing until selectSession has run openSession, because they return early while
 * player is null. A backward seek resets the hub and the entry cursor, so entries are published
 * again from the start.
 */
package app.session2

import android.app.Application
import android.os.SystemClock
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import app.learn.ReplayManifest
import app.learn.ReplaySegmentInfo
import app.learn.ReplayTimelineEntry
import app.navigation.routes.AppScreens
import app.replay.MessageHub
import com.beltedex.shared.model.ReplayMessage
import com.beltedex.shared.model.SessionReviewPayload
import com.beltedex.shared.util.TokenRegistry
import com.beltedex.shared.voice.TurnAudioState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class PlaybackViewModel(app: Application) : AndroidViewModel(app) {

    private val sessionStatus = MutableStateFlow<ReplayStatus>(ReplayStatus.Idle)
    val sessionStatusFlow: StateFlow<ReplayStatus> = sessionStatus.asStateFlow()

    private val playbackState = MutableStateFlow(PlayerUi())
    val playbackStateFlow: StateFlow<PlayerUi> = playbackState.asStateFlow()

    private val reviewPayload = MutableStateFlow<SessionReviewPayload?>(null)
    val reviewPayloadFlow: StateFlow<SessionReviewPayload?> = reviewPayload.asStateFlow()

    /** Flat replay transcript; used when [SessionReviewPayload.transcript] is empty. */
    private val entriesState = MutableStateFlow<List<ReplayMessage>>(emptyList())
    val entriesFlow: StateFlow<List<ReplayMessage>> = entriesState.asStateFlow()

    private var session: ReplayManifest? = null
    private var segments: List<ReplaySegmentInfo> = emptyList()
    /**
     * Must be sorted by tMs, because flushEntries binary-searches it.
     */
    private var entries: List<ReplayTimelineEntry> = emptyList()
    private var player: ExoPlayer? = null
    /**
     * Held in Compose state, so composables that read replayHub recompose when the hub is swapped
     * or cleared.
     */
    private var engine: MessageHub? by mutableStateOf(null)

    /**
     * Despite its name, this counts how many of entries have already been handed to the hub. It is
     * read and written under publishMutex and set to zero on open and on backward seeks.
     */
    private var segmentIndex = 0
    /**
     * Global replay position across all segments and the gaps between them.
     */
    private var positionMs = 0L
    /**
     * elapsedRealtime of the previous tick; the clock-driven advance in tickPlayback is measured
     * from here.
     */
    private var lastTickTime = 0L
    private var ready = false
    private var lastSessionId: String? = null
    private var playbackJob: Job? = null
    /**
     * Latest requested session id; a load that finishes after a newer request compares against it
     * and drops its result.
     */
    private var currentSid = ""
    private val loadMutex = Mutex()
    /**
     * Keeps entry publication and the cursor reset in seekTo from interleaving, so batches reach
     * the hub in order.
     */
    private val publishMutex = Mutex()

    /**
     * A failed review fetch becomes a null payload. The flat replay is fetched only when there is
     * no payload or its transcript is empty, and a failed fetch there gives an empty list.
     */
    private suspend fun loadReview(sessionId: String) {
        val payload = runCatching {
            AppScreens.createSessionRepository().fetchSessionReview(sessionId)
        }.getOrNull()
        reviewPayload.value = payload
        if (payload != null && payload.transcript.isNotEmpty()) return
        entriesState.value = runCatching {
            AppScreens.createSessionRepository().getSessionReplay(sessionId)
        }.getOrElse { emptyList() }
    }

    /**
     * Builds one media item per segment in manifest order, so a media item index equals the
     * matching index into segments; tickPlayback and seekTo rely on this. The bearer header is
     * read once, when the player is built.
     */
    private fun preparePlayer(sid: String) {
        val repository = AppScreens.createSessionRepository()
        val httpFactory = DefaultHttpDataSource.Factory().setDefaultRequestProperties(
            mapOf("Authorization" to "Bearer ${TokenRegistry.accessToken}")
        )
        val mediaSourceFactory = DefaultMediaSourceFactory(httpFactory)

        val player = ExoPlayer.Builder(getApplication<Application>(), mediaSourceFactory).build()
        player.setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH)
                .build(),
            true,
        )
        // The player stops at the end of each segment instead of running into the next; the tick
        // loop advances across the gap by clock and seeks to the next segment itself.
        player.pauseAtEndOfMediaItems = true
        player.setPlaybackParameters(PlaybackParameters(playbackState.value.rate))
        player.setMediaItems(
            segments.map { segment ->
                MediaItem.fromUri(repository.getReplaySegmentMediaRef(segment.seq, sid, ready))
            },
        )
        player.addListener(PlayerEventListener(this))
        player.prepare()

        this.player = player
    }

    private suspend fun openSession(sid: String, manifest: ReplayManifest) {
        // Cancels the frame loop and releases the old player before segments and entries are
        // replaced, so ticks never pair the new lists with the old player.
        loadMutex.withLock {
            playbackJob?.cancel()
            player?.let { it.release() }
            player = null
            session = manifest
            segments = manifest.segments
            entries = manifest.entries
            segmentIndex = 0
            positionMs = 0L
            ready = false
            lastTransport = null
            // Reuses the process-wide hub when one exists, otherwise creates it and stores it for
            // later view models.
            val hub = MessageHub.instance ?: MessageHub().also { MessageHub.instance = it }
            hub.reset()
            engine = hub
            hub.bridge.replaySetAssetBase(app.session.ApiConfig.baseUrl)
            // Waits at most one second for the hub; on timeout loading carries on regardless.
            withTimeoutOrNull(1000L) { hub.awaitReady() }
            preparePlayer(sid)
            // Keeps the previous rate when it is positive, otherwise falls back to 1.
            playbackState.value = PlayerUi(
                rate = playbackState.value.rate.takeIf { it > 0f } ?: 1f,
                durationMs = manifest.totalDurationMs,
                partial = manifest.ready,
            )
        }
    }

    fun selectSession(sid: String) {
        // Ignores blank ids and re-selection of the session that is already loaded and Ready.
        if (sid.isBlank() || (sid == lastSessionId && sid == currentSid && sessionStatus.value == ReplayStatus.Ready)) return
        currentSid = sid

        viewModelScope.launch {
            // A manifest that can't be loaded leaves the replay in its load error (ReplayLoadError).
            val manifest = try { AppScreens.createSessionRepository().getReplayManifest(sid) } catch (e: Exception) {
                if (currentSid == sid) sessionStatus.value = ReplayLoadError()
                return@launch
            }
            // A newer selectSession call has superseded this one; its manifest is discarded.
            if (currentSid != sid) return@launch
            openSession(sid, manifest)
            lastSessionId = sid
            // Ready is set before the review is fetched, so playback is usable while review data
            // is still loading.
            sessionStatus.value = ReplayStatus.Ready
            loadReview(sid)
        }
    }

    fun restartPlayback() {
        playbackJob?.cancel()
        viewModelScope.launch {
            // playing is set before seekTo, so seekTo's shouldPlay is true and the player is
            // started at position 0.
            playbackState.value = playbackState.value.copy(playing = true, ended = false)
            seekTo(0L)
            playbackJob = viewModelScope.launch {
                while (isActive) {
                    tickPlayback()
                    awaitFrame()
                }
            }
        }
    }

    /**
     * Last state and turn pair sent to the hub bridge; null forces the next call to send.
     */
    private var lastTransport: Pair<TurnAudioState, String?>? = null

    private suspend fun tickPlayback() {
        val playerInstance = player ?: return
        val store = playbackState.value

        if (!store.playing) return

        val now = SystemClock.elapsedRealtime()
        // Clamped so a stalled frame advances the clock-driven position by at most one second.
        val delta = (now - lastTickTime).coerceIn(0L, 1000L)
        lastTickTime = now

        val audioIssue = store.audioIssue
        var buffering = false
        val segmentIndex = segments.segmentIndexContaining(positionMs)
        if (segmentIndex >= 0 && !audioIssue) {
            val segment = segments[segmentIndex]
            var usedPlayerTiming = false
            // The player's own position is trusted only when it is on this segment, ready, set to
            // play and not suppressed. Example: t0Ms 5000 with player position 1200 gives
            // positionMs 6200.
            if (playerInstance.currentMediaItemIndex == segmentIndex &&
                playerInstance.playbackState == Player.STATE_READY &&
                playerInstance.playWhenReady
            ) {
                if (playerInstance.playbackSuppressionReason == 0) {
                    positionMs = segment.t0Ms +
                        playerInstance.currentPosition.coerceIn(0L, segment.durationMs)
                    usedPlayerTiming = true
                }
            }
            // If the player is not yet on this segment, or is not set to play, it is sought to the
            // local offset and started. In every case positionMs stays put and the tick counts as
            // buffering.
            if (!usedPlayerTiming) {
                if (playerInstance.currentMediaItemIndex == segmentIndex && playerInstance.playWhenReady) {
                    // Already on this segment and set to play: leave the player alone.
                } else {
                    val localOffsetMs =
                        (positionMs - segment.t0Ms).coerceIn(0L, segment.durationMs)
                    playerInstance.seekTo(segmentIndex, localOffsetMs)
                    playerInstance.play()
                }
                buffering = true
            }
        } else {
            if (playerInstance.playWhenReady) {
                playerInstance.pause()
            }
            val before = positionMs
            positionMs = before + (delta * store.rate).toLong()
            if (!audioIssue) {
                val next = segments.firstSegmentStartingAfter(before)
                // The clock may not run past the next segment's start, so the next tick lands
                // inside it and hands timing to the player. Example: from 9990 with next t0Ms
                // 10000, 10014 becomes 10000.
                if (next >= 0 && positionMs > segments[next].t0Ms) {
                    positionMs = segments[next].t0Ms
                }
            }
        }

        flushEntries(positionMs)
        val activeTurnId = currentSegmentId()
        // The turn segment whose turnId matches the hub's current segment id, if any.
        val activeTurnSeg = activeTurnId
            ?.takeIf { it.isNotBlank() }
            ?.let { sid ->
                segments.firstOrNull { it.kind == "turn" && it.turnId == sid }
            }
        // IDLE when there is no turn segment or the position is past its end. BUFFERING before its
        // start, or inside it while this tick buffered or the player is not steady without an
        // audio issue. PLAYING otherwise.
        val turnAudioState = if (activeTurnSeg == null) {
            TurnAudioState.IDLE
        } else when {
            positionMs < activeTurnSeg.t0Ms -> TurnAudioState.BUFFERING
            positionMs < activeTurnSeg.t0Ms + activeTurnSeg.durationMs -> {
                val steady = playerInstance.playbackState == Player.STATE_READY &&
                    playerInstance.playWhenReady &&
                    playerInstance.playbackSuppressionReason == 0
                val stalled = (!steady && !audioIssue) || buffering
                if (stalled) TurnAudioState.BUFFERING else TurnAudioState.PLAYING
            }
            else -> TurnAudioState.IDLE
        }
        setAudioTransport(turnAudioState, activeTurnId)
        // At or past the end, the position is clamped, ended is set and the loop's own job is
        // cancelled, so the loop stops at its next suspension.
        if (positionMs >= getTotalDuration()) {
            positionMs = getTotalDuration()
            playerInstance.pause()
            setAudioTransport(TurnAudioState.IDLE, activeTurnId)
            playbackState.value = playbackState.value.copy(
                playing = false,
                ended = true,
            )
            publishPlaybackState(false)
            playbackJob?.cancel()
        } else {
            publishPlaybackState(buffering)
        }
    }

    /**
     * turnPositionMs is the offset from the turn segment's start, clamped at zero. liveTurnT0 is
     * set only while that offset lies within the segment's duration.
     */
    private fun publishPlaybackState(buffering: Boolean) {
        val current = playbackState.value
        val turnId = currentSegmentId()
        val global = positionMs
        val turnSegment = findTurnSegment(turnId, segments)
        val turnLocal = turnSegment
            ?.let { (global - it.t0Ms).coerceAtLeast(0L) }
            ?: 0L

        playbackState.value = current.copy(
            buffering = buffering,
            positionMs = global,
            turnPositionMs = turnLocal,
            liveTurnT0 = turnSegment?.takeIf { global - it.t0Ms in 0 until it.durationMs }?.t0Ms,
            durationMs = getTotalDuration(),
        )
    }

    private suspend fun seekTo(position: Long) {
        val playerInstance = player ?: return
        val total = getTotalDuration()
        // Clamps into 0..total; a missing session gives total 0, so every seek lands on 0.
        val safePosition = position.coerceIn(0L, total.coerceAtLeast(0L))

        // Going backwards clears the hub and the entry cursor and forgets the last transport, so
        // entries and the audio state are sent again from the start.
        if (safePosition < positionMs) {
            publishMutex.withLock {
                engine?.reset()
                segmentIndex = 0
            }
            lastTransport = null
        }
        flushEntries(safePosition)
        positionMs = safePosition
        // Restarts the tick clock so the next delta does not count time spent before the seek.
        lastTickTime = SystemClock.elapsedRealtime()

        val segmentIndex = segments.segmentIndexContaining(safePosition)
        val shouldPlay = playbackState.value.playing && !playbackState.value.ended

        if (segmentIndex >= 0) {
            val segment = segments[segmentIndex]
            playerInstance.seekTo(
                segmentIndex,
                (safePosition - segment.t0Ms).coerceIn(0L, segment.durationMs),
            )
            if (shouldPlay) {
                playerInstance.play()
            } else {
                playerInstance.pause()
            }
        } else {
            playerInstance.pause()
            val next = segments.firstSegmentStartingAfter(safePosition)
            if (next >= 0) {
                playerInstance.seekTo(next, 0L)
            }
        }

        setAudioTransport(
            if (shouldPlay) TurnAudioState.BUFFERING else TurnAudioState.PAUSED,
            currentSegmentId(),
        )
        playbackState.value = playbackState.value.copy(
            ended = safePosition >= getTotalDuration() && !shouldPlay,
        )
        publishPlaybackState(shouldPlay)
    }

    private fun setAudioTransport(
        state: TurnAudioState,
        turnId: String?,
    ) {
        val next = Pair(state, turnId)
        // Unchanged state and turn pairs are not forwarded to the bridge.
        if (next == lastTransport) return
        lastTransport = next
        engine?.let { it.bridge.replaySetAudioTransport(state, turnId) }
    }

    private fun getTotalDuration(): Long = session?.totalDurationMs ?: 0L

    private suspend fun flushEntries(position: Long) {
        val hub = engine ?: return
        val tail = entries
        // Binary search for the first entry that starts after the position.
        var low = 0
        var high = tail.size
        // Upper-bound search: low ends as the count of entries with tMs at most position. Example:
        // tMs 0, 500, 500, 1200 at position 500 gives 3.
        while (low < high) {
            val mid = (low + high) ushr 1
            if (tail[mid].tMs <= position) {
                low = mid + 1
            } else {
                high = mid
            }
        }
        val end = low
        publishMutex.withLock {
            // Nothing new since the last flush; this also covers a position earlier than the
            // cursor.
            if (end <= segmentIndex) return
            val batch = entries.subList(segmentIndex, end).toList()
            segmentIndex = end
            // Each entry is published once, in order. The mutex stays held while the hub works on
            // the Default dispatcher.
            withContext(Dispatchers.Default) { hub.publishEntries(batch) }
        }
    }

    private fun currentSegmentId(): String? =
        engine?.store?.currentSegment?.value?.segmentId?.takeIf { it.isNotBlank() }

    // The screen's side (SessionReviewScreen): the transcript switch, the engine's store and the
    // play, pause and seek controls.
    private val transcriptShown = MutableStateFlow(false)
    val showTranscript: StateFlow<Boolean> = transcriptShown.asStateFlow()
    val playerUi: StateFlow<PlayerUi> get() = playbackStateFlow
    val messages: StateFlow<List<ReplayMessage>> get() = entriesFlow
    internal val replayHub: MessageHub? get() = engine

    fun toggleTranscript() {
        transcriptShown.value = !transcriptShown.value
    }

    /**
     * A null key becomes blank, which selectSession ignores.
     */
    fun load(recallAssetKey: String?) = selectSession(recallAssetKey.orEmpty())

    fun pause() {
        viewModelScope.launch { pausePlayback() }
    }

    /**
     * Stops the frame loop before pausing the player, so no tick restarts audio afterwards.
     */
    suspend fun pausePlayback() {
        playbackJob?.cancel()
        player?.pause()
        playbackState.value = playbackState.value.copy(playing = false)
        setAudioTransport(TurnAudioState.PAUSED, currentSegmentId())
        publishPlaybackState(false)
    }

    /** Pauses while playing; otherwise plays on from where it stands, or from the start at the end. */
    fun togglePlayback() {
        val current = playbackState.value
        if (current.playing) return pause()
        if (current.ended) return restartPlayback()
        playbackJob?.cancel()
        viewModelScope.launch {
            playbackState.value = playbackState.value.copy(playing = true)
            // Aligns the player to the current position and resets the tick clock before the loop
            // starts.
            seekTo(positionMs)
            scheduleProgress(getTotalDuration())
        }
    }

    /** (Re)starts the frame loop that moves the position while playing, up to durationMs. */
    internal fun scheduleProgress(durationMs: Long) {
        playbackJob?.cancel()
        // No loop is started while paused or once the position has reached durationMs.
        if (!playbackState.value.playing || positionMs >= durationMs) return
        playbackJob = viewModelScope.launch {
            while (isActive) {
                tickPlayback()
                awaitFrame()
            }
        }
    }

    // Used by ProgressAnimationCoroutine, which changes the speed.
    internal val mutex: Mutex get() = loadMutex
    internal val state: MutableStateFlow<PlayerUi> get() = playbackState
    internal val replayPlayer: ExoPlayer? get() = player
    /**
     * Writing this changes the base of the next tick's elapsed-time measurement.
     */
    internal var tickClock: Long
        get() = lastTickTime
        set(value) { lastTickTime = value }

    internal fun seekFromUi(position: Long) {
        viewModelScope.launch { seekTo(position) }
    }

    override fun onCleared() {
        // The loop is stopped before the player is released. The hub is told the transport is idle
        // and is then reset, but this method leaves MessageHub.instance as it is.
        playbackJob?.cancel()
        player?.let { it.release() }
        player = null
        engine?.let { it.bridge.replaySetAudioTransport(TurnAudioState.IDLE, null) }
        engine?.let { it.reset() }
        engine = null
    }
}
