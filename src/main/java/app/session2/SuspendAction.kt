/*
 * Runs runSessionQuery once as a coroutine body, passing it the repository, query and three state
 * holders, with the resume logic written out by hand. invoke makes a fresh copy through create and
 * starts it. invokeSuspend tracks progress in stateIndex: it returns the suspension marker while
 * the query is pending, and Unit once it finishes or resumes without failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.session2

import app.repo.Repository
import app.review.runSessionQuery
import app.review.throwIfFailed
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class SuspendAction(
    val source: Repository,
    val query: String,
    val primary: w0.x0_2<Any?>,
    val secondary: w0.x0_2<Any?>,
    val tertiary: w0.x0_2<Any?>,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 before the query starts and 1 once it has been launched; any other value makes
     * invokeSuspend throw.
     */
    var stateIndex = 0

    /** The form PlanItemActions builds, with its states untyped. */
    @Suppress("UNCHECKED_CAST")
    constructor(source: Repository, query: String, primary: Any?, secondary: Any?, tertiary: Any?, completion: Continuation<Any?>?, kind: Int) :
        this(source, query, primary as w0.x0_2<Any?>, secondary as w0.x0_2<Any?>, tertiary as w0.x0_2<Any?>, completion, kind)

    /**
     * Each call copies the fields into a new instance bound to the given completion; a nonzero
     * kind is copied as 1.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            0 -> SuspendAction(source, query, primary, secondary, tertiary, completion as Continuation<Any?>, 0)
            else -> SuspendAction(source, query, primary, secondary, tertiary, completion as Continuation<Any?>, 1)
        } as Continuation<Unit>
    }

    /**
     * scope is passed to create as its value, which create does not read.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val suspended = create(scope, completion) as SuspendAction
        return suspended.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val aState = COROUTINE_SUSPENDED
        if (stateIndex != 0) {
            if (stateIndex != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            // Resumed after suspension: a failed result is rethrown through throwIfFailed;
            // otherwise the body ends with Unit.
            throwIfFailed(result)
        } else {
            throwIfFailed(result)
            // Set before the call, so a later resume takes the resumed path instead of launching
            // the query again.
            stateIndex = 1
            val continuableChecked = runSessionQuery(source, query, primary, secondary, tertiary, this)
            if (continuableChecked == aState) return aState
        }
        return Unit
    }
}
