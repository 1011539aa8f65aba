// Stand-in for the Android AudioTrack player (a device): Robolectric plays no audio. It accepts
// 16-bit PCM, counts what was written, and plays it at its rate on the clock: drained once that
// time has passed while playing (or once stop or flush is called).
package com.beltedex.shared.util

class AndroidAudioPlayer : PlatformAudioPlayer {
    private var sampleRate = 24000
    private var channels = 1
    private var playing = false
    private var pendingBytes = 0L
    private var playedUntilMs = 0L // when what has been handed to the speaker has played
    var volume = 1.0f
        private set

    override fun initialize(sampleRate: Int, channelCount: Int) {
        this.sampleRate = sampleRate
        channels = channelCount
    }

    override fun write(data: ByteArray) {
        pendingBytes += data.size
        if (playing) drain()
    }

    override fun flush() { pendingBytes = 0L; playedUntilMs = 0L }
    override fun play() { playing = true; drain() }
    override fun pause() {
        // What has not played yet waits for play() again.
        pendingBytes += (playedUntilMs - System.currentTimeMillis()).coerceAtLeast(0L) * bytesPerSecond / 1000
        playedUntilMs = 0L
        playing = false
    }
    override fun stop() { playing = false; drain(); playedUntilMs = 0L }
    override fun release() { playing = false; pendingBytes = 0L; playedUntilMs = 0L }
    override fun setVolume(volume: Float) { this.volume = volume }

    override val isDrained: Boolean get() = pendingBytes == 0L && System.currentTimeMillis() >= playedUntilMs

    private val bytesPerSecond get() = sampleRate * channels * 2L

    private fun drain() {
        playedUntilMs = maxOf(playedUntilMs, System.currentTimeMillis()) + pendingBytes * 1000 / bytesPerSecond
        pendingBytes = 0L
    }
}
