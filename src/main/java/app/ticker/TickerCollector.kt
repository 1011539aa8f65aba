/*
 * Suspending pointer handler whose behaviour depends on variant. Variant 0 waits for a press,
 * consumes it, reports its position as a Point, then waits for the release and consumes it. Any
 * other variant loops until cancelled, reading events on the initial pass and reporting whether
 * each event is not pressed.
 */
@file:Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")

package app.ticker

import app.common.Shared
import app.geometry.Point
import app.gestures.GestureWaits
import app.input.EventPass
import app.input.PointerAwaitScope
import app.util.CommonUtils

class TickerCollector(
    val callback: (Any) -> Unit,
    val variant: Int,
) : suspend (PointerAwaitScope) -> Unit {

    override suspend fun invoke(scope: PointerAwaitScope) {
        when (variant) {
            0 -> {
                // report where the press started, then wait until it is released or cancelled
                val down = Shared.awaitPress(scope)
                down.consume()
                this.callback.invoke(Point(down.position))
                val up = GestureWaits.waitForRelease(scope, EventPass.Main)
                up?.consume()
            }

            else -> {
                while (true) {
                    val event = scope.awaitEvent(EventPass.Initial)
                    // Here the callback receives a Boolean, while variant 0 passes it a Point.
                    this.callback.invoke(!CommonUtils.isPressed(event))
                }
            }
        }
    }
}
