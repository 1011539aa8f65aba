/*
 * Runs one of several coroutine jobs chosen by the integer kind, each applied to an untyped
 * receiver and an integer argument, so one class can serve as the suspend block for many different
 * launches. The caller must pair each kind with a receiver of the matching type, because run casts
 * the receiver and a mismatch throws ClassCastException. invoke ignores its scope and discards
 * run's result. Only kind 3 returns something other than Unit.
 */
package app.tutor.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.navigation.routes.AppScreens
import app.repo.BelteDexRepo
import com.beltedex.shared.store.VallaVikStore
import com.beltedex.shared.store.StudentModelStore
import kotlinx.coroutines.delay
import p.w1_2
import x.r_2
import z.w0_2

class DataLoadTask(
    private val kind: Int,
    private val arg: Int,
    private val receiver: Any,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form that the scroll actions launch (ScrollToLatestAction): receiver, argument, kind. */
    constructor(receiver: Any, arg: Int, completion: kotlin.coroutines.Continuation<Unit>?, kind: Int) : this(kind, arg, receiver)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        run()
    }

    suspend fun run(): Any {
        when (kind) {
            0 -> {
                val loadingState = receiver as MutableState<Boolean>
                // The argument staggers the flag in steps of 200 ms. With arg 3 it turns true
                // after 600 ms, and with arg 0 it is set without waiting.
                delay(arg * 200L)
                loadingState.value = true
            }
            1 -> {
                val store = receiver as StudentModelStore
                store.load(studentId = arg)
            }
            2 -> {
                val nav = receiver as NavController
                try {
                    val result = AppScreens.createSessionWithDefaults(studentId = arg)
                    // The route carries the student id, the new session id and the concept data.
                    // Concept name and subject go through Uri.encode so that characters such as
                    // spaces or ampersands stay inside their query values, while the concept id is
                    // inserted as is.
                    nav.navigate(
                        "session/$arg/${result.sessionId}?conceptName=${Uri.encode(result.conceptName)}&subject=${Uri.encode(result.subject)}&conceptUuid=${result.currentConceptId}",
                    )
                } catch (e: Exception) {
                    // Failures while creating the session are ignored
                }
            }
            3 -> {
                // A non-positive id skips the fetch and returns an empty list. Otherwise the
                // repository is asked for the student's weak topics, with 40 as the second
                // argument.
                if (arg > 0) {
                    val belteDexRepo = receiver as BelteDexRepo
                    return belteDexRepo.fetchWeakTopics(arg, 40)
                }
                return emptyList<Any>()
            }
            4 -> {
                val state = receiver as r_2
                // Only move when no scroll is running and the target differs from the current position
                if (!state.i.a()) {
                    val current = state.e.b.k()
                    if (current != arg) {
                        r_2.j(state, arg)
                    }
                }
            }
            5 -> {
                val state = receiver as w1_2
                w1_2.f(state, arg)
            }
            6 -> {
                // Unlike kind 1, which loads any id, a non-positive id here leaves the store
                // untouched.
                if (arg > 0) {
                    val store = receiver as VallaVikStore
                    store.load(studentId = arg)
                }
            }
            else -> {
                val state = receiver as w0_2
                state.j.d(arg)
            }
        }
        return Unit
    }
}
