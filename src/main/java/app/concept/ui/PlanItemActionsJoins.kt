package app.concept.ui

import app.session2.SuspendAction
import com.beltedex.shared.model.Concept
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchCoroutine
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** A concept's id as PlanItemActions reads it: its concept id. */
internal val Concept.id: String get() = conceptId

/** Launches a SuspendAction (a compiled suspend lambda called with its continuation) in this scope. */
internal fun CoroutineScope.launch(block: SuspendAction): Job = launchCoroutine {
    suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(this, it as kotlin.coroutines.Continuation<Unit>) }
}
