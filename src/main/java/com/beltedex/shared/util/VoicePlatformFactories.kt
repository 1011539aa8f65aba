package com.beltedex.shared.util

// The Android platform factories as the top-level functions that Kotlin callers import; the same
// as Platform_androidKt, which stays out until AndroidMicCapture compiles (its Kotlin properties
// cannot override the Java interface's getters). The microphone is the stand-in in stubs/ meanwhile.

fun createPlatformAudioPlayer(): PlatformAudioPlayer = AndroidAudioPlayer()

fun createPlatformMicCapture(): PlatformMicCapture = StandInMicCapture()

fun getPlatformMicMuteStopsCapture(): Boolean = true

fun getPlatformName(): String = "android"
