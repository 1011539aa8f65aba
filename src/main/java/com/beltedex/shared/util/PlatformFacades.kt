@file:JvmName("PlatformFacades")

package com.beltedex.shared.util

// The platform factories that Kotlin callers reach as top-level functions, handing on to the Java
// file facades (Platform_androidKt, KeyValueStore_androidKt) that hold them for Java callers.

fun currentTimeMillis(): Long = Platform_androidKt.currentTimeMillis()

fun createPlatformKeyValueStore(): KeyValueStore = KeyValueStore_androidKt.createPlatformKeyValueStore()

fun createPlatformAudioPlayer(): PlatformAudioPlayer = Platform_androidKt.createPlatformAudioPlayer()

fun createPlatformMicCapture(): PlatformMicCapture = Platform_androidKt.createPlatformMicCapture()

fun createPlatformWebSocket(): PlatformWebSocket = Platform_androidKt.createPlatformWebSocket()

fun getPlatformMicMuteStopsCapture(): Boolean = Platform_androidKt.getPlatformMicMuteStopsCapture()

fun getPlatformName(): String = Platform_androidKt.getPlatformName()
