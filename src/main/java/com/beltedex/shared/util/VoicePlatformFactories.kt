package com.beltedex.shared.util

// The Android platform factories as the top-level functions that Kotlin callers import; the same
// as Platform_androidKt (Java callers), except that the microphone here is the stand-in in stubs/:
// the device has no audio input.

fun createPlatformAudioPlayer(): PlatformAudioPlayer = AndroidAudioPlayer()

fun createPlatformMicCapture(): PlatformMicCapture = StandInMicCapture()

fun getPlatformMicMuteStopsCapture(): Boolean = true

fun getPlatformName(): String = "android"
