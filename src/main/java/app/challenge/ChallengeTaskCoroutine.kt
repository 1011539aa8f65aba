/*
 * Coroutine helpers that feed sheet and challenge screen state: holding a priority gate, ticking
 * an elapsed time, snapping a sheet to an anchor, tracking its previous anchor, collecting flows
 * into produced state, reporting a reset request and loading challenges on demand. They share no
 * state, and each writes only to the state holders passed in.
 */
package app.challenge

import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.beltedex.shared.model.TodayChallengeResponse
import com.beltedex.shared.model.WeeklyChallengesResponse
import com.beltedex.shared.store.ChallengeStore
import control.PriorityGate
import data.AccountRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import layout.LayoutInput
import model.SheetAnchor
import sheet.SheetController
import sheet.SheetDefaults

private suspend fun preventInputThenRelease(flag: MutableStateFlow<Boolean>, gate: PriorityGate) {
    try {
        flag.value = true
        gate.lock(MutatePriority.PreventUserInput)
    } finally {
        // Runs on both normal completion and failure; the original error is rethrown afterwards.
        if (gate.isLocked()) {
            // The predicate ignores the flag's value and only re-checks the gate each time the
            // flag emits, so the wait ends on the first emission seen while the gate is unlocked.
            flag.first { !gate.isLocked() }
        }
    }
}

private suspend fun elapsedTimer(start: Long?, clock: (() -> Long)?, elapsed: ProduceStateScope<Long>) {
    // A null start reports zero once and returns without ticking.
    if (start == null) { elapsed.value = 0L; return }
    while (true) {
        // A supplied clock reports the elapsed time itself; otherwise it is measured from start.
        val millis = clock?.invoke() ?: (System.currentTimeMillis() - start)
        // For example, start 1000 and now 1250 give 250, while a start later than now gives 0.
        elapsed.value = millis.coerceAtLeast(0L)
        // The loop only ends when the calling coroutine is cancelled, which delay observes every
        // 100 ms.
        delay(100)
    }
}

private suspend fun animateSnap(x: SheetController, target: SheetAnchor, weight: FloatState) {
    // Skips when the weight is zero or below, when the target is HIDDEN, or when both the current
    // and target values already equal the target.
    if (!(weight.floatValue <= 0f) && target != SheetAnchor.HIDDEN &&
        (x.currentValue.value != target || x.targetValue.value != target)
    ) {
        val spec = if (x.isSnapEnabled()) x.snapAnimationSpec else SheetDefaults.AnimationSpec
        // Animates to the target handed to the lambda rather than the captured one.
        x.drag(target, MutatePriority.Default) { latestTarget -> x.animateTo(latestTarget, spec) }
    }
}

private suspend fun collectSharedState(
    x: SheetController,
    previousState: MutableState<SheetAnchor?>,
    currentState: MutableState<SheetAnchor?>
) {
    // Because last starts as null, the first emission sets previousState to null.
    var last: SheetAnchor? = null
    snapshotFlow { x.currentValue.value }.collect { value ->
        previousState.value = last
        currentState.value = value
        last = value
    }
}

private suspend fun runScoped(
    scope: CoroutineScope,
    block: suspend CoroutineScope.(LayoutInput) -> Unit,
    input: LayoutInput
) {
    block(scope, input)
}

private suspend fun <T> routeContext(context: CoroutineContext, source: Flow<T>, state: ProduceStateScope<T>) {
    // With an empty context the collection runs in the caller's context; any other context is
    // applied with withContext for the whole collection.
    if (context == EmptyCoroutineContext) {
        source.collect { state.value = it }
    } else {
        withContext(context) {
            source.collect { state.value = it }
        }
    }
}

private suspend fun fetchAndReport(repo: AccountRepository, route: String, result: MutableState<String?>) {
    val ok = repo.requestPasswordReset(route)
    result.value = if (ok) "Code re-sent." else "Couldn't send."
}

internal suspend fun loadIfEmpty(
    store: ChallengeStore,
    today: State<TodayChallengeResponse?>,
    weekly: State<WeeklyChallengesResponse?>,
    kind: Int
) {
    // Loads only when both responses are null; if either one is present, the load is skipped.
    if (today.value == null && weekly.value == null) store.load(kind)
}
