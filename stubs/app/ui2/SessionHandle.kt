// Stands in for compose-foundation's internal TextDragObserver (app.ui2.SessionHandle here) and the private lambdas
// of its TextSelectionGestures file that drive it (SessionSetupLauncher, SessionSuspendAction, SessionCallback,
// SessionIndexedCallback); the observer has no public form and only the library implements it, so nothing in the
// app reaches these members. The lambdas hand the pointer events to it with the public gesture API.
package app.ui2

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import app.callbacks.CallbackRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

interface SessionHandle {
    fun onDown(point: Offset)
    fun onUp()
    fun onStart(startPoint: Offset)
    fun onDrag(delta: Offset)
    fun onStop()
    fun onCancel()
}

/** Launches the pre-drag (kind 1) and drag (kind 2) detectors side by side. */
class SessionSetupLauncher(
    private val repository: CallbackRepository,
    private val session: SessionHandle,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pa.a0_2.s(scope, null, SessionSetupTask(repository, session, 1), 1)
        pa.a0_2.s(scope, null, SessionSetupTask(repository, session, 2), 1)
    }
}

/** One gesture: onDown at the first press, onUp once that pointer is released. */
class SessionSuspendAction(
    private val session: SessionHandle,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (AwaitPointerEventScope) -> Unit {
    // The gesture runs inside awaitEachGesture's own restricted scope; the cast only lifts the compile-time check.
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: AwaitPointerEventScope) = (gesture as suspend (Any) -> Unit)(scope)

    private val gesture: suspend AwaitPointerEventScope.() -> Unit = {
        val down = awaitFirstDown()
        session.onDown(down.position)
        while (awaitPointerEvent().changes.any { it.id == down.id && it.pressed }) Unit
        session.onUp()
    }
}

/** onDragStart: the observer starts at the point. */
class SessionCallback(private val session: SessionHandle, @Suppress("UNUSED_PARAMETER") kind: Int) : (Offset) -> Unit {
    override fun invoke(point: Offset) = session.onStart(point)
}

/** Kind 0 is onDragEnd (onStop), kind 1 onDragCancel (onCancel). */
class SessionIndexedCallback(private val session: SessionHandle, private val kind: Int) : () -> Unit {
    override fun invoke() = if (kind == 0) session.onStop() else session.onCancel()
}
