package com.beltedex.shared.util

/**
 * Platform audio player; [initialize] defaults to 24 kHz mono.
 */
interface PlatformAudioPlayer {
    /**
     * Callers that omit both arguments get 24000 Hz with one channel.
     */
    fun initialize(sampleRate: Int = 24000, channelCount: Int = 1)
    fun write(data: ByteArray)
    fun flush()
    fun play()
    fun pause()
    fun stop()
    fun release()
    fun setVolume(volume: Float)

    /**
     * True once the player's buffered audio has drained. Defaults to true.
     */
    val isDrained: Boolean get() = true
}
