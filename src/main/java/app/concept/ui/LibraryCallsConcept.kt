package app.concept.ui

import androidx.compose.runtime.MonotonicFrameClock

// R8's short names for library members that the concept screens' decompiled code calls, handed on
// to the real API.

/** MonotonicFrameClock.withFrameNanos(onFrame): waits for the next frame. */
internal suspend fun <R> MonotonicFrameClock.b(onFrame: (Long) -> R): R = withFrameNanos(onFrame)
