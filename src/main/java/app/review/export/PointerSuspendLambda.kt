/*
 * Holds two gesture helpers that run inside a pointer scope. One waits, under a timeout, to tell a
 * drag from a release or a cancel. The other skips down changes until one arrives at least 40 past
 * the initial press's uptime.
 */
package app.review.export

import app.callbacks.PointerChange
import app.callbacks.PointerScope
import app.callbacks.changedToUp
import gestures.awaitDown
import gestures.awaitWithTimeout
import kotlin.jvm.internal.Ref
import tracking.OffsetTrackingBlock

suspend fun PointerScope.awaitReleaseOrCancel(firstAwaitTimeoutFactory: Long, initialDown: Ref.LongRef): GestureResult {
    val value = awaitWithTimeout(firstAwaitTimeoutFactory, OffsetTrackingBlock(initialDown, 12)) as PointerChange?
    // a drag needs a recorded offset, i.e. not the unspecified sentinel
    if (value != null && (initialDown.element and 0x7fffffff7fffffffL) != 9205357640488583168L) return GestureResult.Drag
    // With no drag, only the latest change of the current event decides between Up, which consumes
    // it, and Cancel.
    val currentEvent = handler.currentEvent.changes.last()
    if (currentEvent.changedToUp()) {
        currentEvent.consume()
        return GestureResult.Up
    }
    return GestureResult.Cancel
}

suspend fun PointerScope.awaitAfterTimeout(initialDownChange: PointerChange): PointerChange {
    val pressUptime = initialDownChange.uptime + 40L
    while (true) {
        val change = awaitDown()
        if (change.uptime >= pressUptime) return change
    }
}
