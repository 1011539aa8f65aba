// Stand-in for the Android microphone (a device): Robolectric has no audio input. It starts and
// stops, pauses and resumes like a capture, and delivers no PCM.
package com.beltedex.shared.util

class StandInMicCapture : PlatformMicCapture {
    private var capturing = false
    private var paused = false

    override fun getAecActive(): Boolean = false
    override fun getSupportsCaptureGate(): Boolean = true
    override fun isCapturePaused(): Boolean = paused
    override fun isCapturing(): Boolean = capturing && !paused
    override fun pauseCapture(): Boolean { paused = capturing; return paused }
    override fun resumeCapture(): Boolean { paused = false; return capturing }
    override fun setOnLevel(platformCallback: ((Any?) -> Any?)?) {}
    override fun start(platformCallback: ((Any?) -> Any?)?) { capturing = true; paused = false }
    override fun stop() { capturing = false; paused = false }
}
