// Stand-in for the Android AudioTrack player (a device): Robolectric plays no audio. It accepts
// 16-bit PCM, counts what was written, and reports it played (drained) once stop or flush is called.
package com.beltedex.shared.util

class AndroidAudioPlayer : PlatformAudioPlayer {
    private var sampleRate = 24000
    private var channels = 1
    private var playing = false
    private var pendingBytes = 0L
    var playedBytes = 0L
        private set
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

    override fun flush() { pendingBytes = 0L }
    override fun play() { playing = true; drain() }
    override fun pause() { playing = false }
    override fun stop() { playing = false; drain() }
    override fun release() { playing = false; pendingBytes = 0L }
    override fun setVolume(volume: Float) { this.volume = volume }

    override val isDrained: Boolean get() = pendingBytes == 0L

    private fun drain() {
        playedBytes += pendingBytes
        pendingBytes = 0L
    }
}
