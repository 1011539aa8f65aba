// Stands in for androidx.media3.exoplayer.ExoPlayer (Google's Maven only). A media player is not rebuilt here:
// this plain stand-in plays no sound. It keeps the playlist, the current item and a position that runs on the
// clock (scaled by the speed) while it is set to play, pauses at an item's end when asked to, and tells its
// listeners when play/pause changes, so that the lesson replay's own timing runs through it.
package androidx.media3.exoplayer

import android.content.Context
import android.os.SystemClock
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory

interface ExoPlayer : Player {
    var pauseAtEndOfMediaItems: Boolean

    fun setAudioAttributes(audioAttributes: AudioAttributes, handleAudioFocus: Boolean)

    class Builder(private val context: Context, private val mediaSourceFactory: DefaultMediaSourceFactory) {
        fun build(): ExoPlayer = StandInPlayer()
    }
}

private class StandInPlayer : ExoPlayer {
    private val listeners = mutableListOf<Player.Listener>()
    private var items: List<MediaItem> = emptyList()
    private var index = 0
    private var basePositionMs = 0L
    private var startedAt = 0L
    private var speed = 1f
    private var prepared = false
    private var released = false

    override var pauseAtEndOfMediaItems = false
    override var playWhenReady = false
        private set

    override val currentMediaItemIndex: Int get() = index
    override val playbackState: Int
        get() = when {
            released || !prepared || items.isEmpty() -> Player.STATE_IDLE
            else -> Player.STATE_READY
        }
    override val playbackSuppressionReason: Int get() = 0
    override val currentPosition: Long
        get() = if (playWhenReady && playbackState == Player.STATE_READY)
            basePositionMs + ((SystemClock.elapsedRealtime() - startedAt) * speed).toLong()
        else basePositionMs

    override fun setAudioAttributes(audioAttributes: AudioAttributes, handleAudioFocus: Boolean) {}

    override fun setMediaItems(mediaItems: List<MediaItem>) {
        items = mediaItems.toList()
        index = 0
        basePositionMs = 0L
    }

    override fun setPlaybackParameters(playbackParameters: PlaybackParameters) {
        basePositionMs = currentPosition
        startedAt = SystemClock.elapsedRealtime()
        speed = playbackParameters.speed
    }

    override fun addListener(listener: Player.Listener) { listeners += listener }

    override fun prepare() { prepared = true }

    override fun play() = setPlayWhenReady(true)

    override fun pause() = setPlayWhenReady(false)

    private fun setPlayWhenReady(value: Boolean) {
        if (playWhenReady == value) return
        basePositionMs = currentPosition
        startedAt = SystemClock.elapsedRealtime()
        playWhenReady = value
        listeners.toList().forEach {
            it.onPlayWhenReadyChanged(value, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
        }
    }

    override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
        index = mediaItemIndex.coerceIn(0, (items.size - 1).coerceAtLeast(0))
        basePositionMs = positionMs.coerceAtLeast(0L)
        startedAt = SystemClock.elapsedRealtime()
    }

    override fun release() {
        released = true
        playWhenReady = false
        listeners.clear()
    }
}
