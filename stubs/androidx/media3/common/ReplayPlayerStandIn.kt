// Stands in for androidx.media3.common (Google's Maven only, not Maven Central): the player interface and the
// small value types that the lesson replay (app.session2.PlaybackViewModel) builds its player from. Called
// members only; the player itself is the stand-in in androidx.media3.exoplayer.ExoPlayer.
package androidx.media3.common

object C {
    const val AUDIO_CONTENT_TYPE_SPEECH = 1
}

class AudioAttributes private constructor(val contentType: Int) {
    class Builder {
        private var contentType = 0
        fun setContentType(contentType: Int): Builder = apply { this.contentType = contentType }
        fun build(): AudioAttributes = AudioAttributes(contentType)
    }
}

class MediaItem private constructor(val uri: String) {
    companion object {
        @JvmStatic fun fromUri(uri: String): MediaItem = MediaItem(uri)
    }
}

class PlaybackParameters(val speed: Float)

open class PlaybackException(message: String?, cause: Throwable?, val errorCode: Int) : Exception(message, cause)

interface Player {
    interface Listener {
        fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}
        fun onPlaybackStateChanged(playbackState: Int) {}
        fun onPlayerError(error: PlaybackException) {}
    }

    val currentMediaItemIndex: Int
    val playbackState: Int
    val playWhenReady: Boolean
    val playbackSuppressionReason: Int
    val currentPosition: Long

    fun setMediaItems(mediaItems: List<MediaItem>)
    fun setPlaybackParameters(playbackParameters: PlaybackParameters)
    fun addListener(listener: Listener)
    fun prepare()
    fun play()
    fun pause()
    fun seekTo(mediaItemIndex: Int, positionMs: Long)
    fun release()

    companion object {
        const val STATE_IDLE = 1
        const val STATE_READY = 3
        const val PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST = 1
    }
}
