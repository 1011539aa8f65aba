@file:JvmName("PlatformWebSocketFactory")

package com.beltedex.shared.util

/** The top-level form of Platform_androidKt.createPlatformWebSocket for Kotlin callers. */
fun createPlatformWebSocket(): PlatformWebSocket = OkHttpWebSocket()
