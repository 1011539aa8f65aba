@file:JvmName("PlatformFacades")

package com.beltedex.shared.util

// The platform factories that Kotlin callers reach as top-level functions; the Java file
// facades (Platform_androidKt, KeyValueStore_androidKt) hold the same for Java callers.

fun currentTimeMillis(): Long = System.currentTimeMillis()

fun createPlatformKeyValueStore(): KeyValueStore = AndroidKeyValueStore
