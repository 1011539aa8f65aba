/*
 * Runs one of five short coroutine bodies chosen by kind, each acting on the captured object.
 * invoke calls create, which builds a fresh instance with the same captured object and kind, and
 * then runs that instance's invokeSuspend with Unit, so every start gets its own instance. Each
 * branch hands the incoming result to ReviewComponents.throwIfFailed before doing its work, and
 * none of them suspends, so the value is returned directly. Kind 1 builds a text classification
 * session, stores it on the host and returns it. Kind 3 may rejoin a lost session, and the rest
 * make one call and return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.ui.compose

import android.util.Log
import android.view.textclassifier.TextClassificationManager

import a3.TextClassificationHelper

import app.progress2.MisconceptionsViewModel
import app.review.ReviewComponents
import app.review.export.ClassifierHost
import app.review.export.FieldKind
import app.session.ui.SessionViewModel
import app.ui4.SheetController

import com.beltedex.shared.store.CompeteStore

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Coroutine body whose work is selected by [kind]; [captured] is the object it acts on.
@Suppress("UNCHECKED_CAST")
class SessionCoroutine(val captured: Any?, completion: Continuation<*>?, val kind: Int) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * value is ignored. The cast fixes the type each kind expects, so a captured object of the
     * wrong type fails here with ClassCastException. Any kind outside 0–3 takes the
     * SheetController branch.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (kind) {
            0 -> SessionCoroutine(captured as CompeteStore, completion, 0)
            1 -> SessionCoroutine(captured as ClassifierHost, completion, 1)
            2 -> SessionCoroutine(captured as MisconceptionsViewModel, completion, 2)
            3 -> SessionCoroutine(captured as SessionViewModel, completion, 3)
            else -> SessionCoroutine(captured as SheetController, completion, 4)
        }
    }

    /**
     * All branches do the same thing. b must be the Continuation that receives the result, and a
     * only passes through to create, which does not use it.
     */
    override fun invoke(a: Any?, b: Any?): Any? {
        return when (kind) {
            0 -> (create(a, b as Continuation<*>) as SessionCoroutine).invokeSuspend(Unit)
            1 -> (create(a, b as Continuation<*>) as SessionCoroutine).invokeSuspend(Unit)
            2 -> (create(a, b as Continuation<*>) as SessionCoroutine).invokeSuspend(Unit)
            3 -> (create(a, b as Continuation<*>) as SessionCoroutine).invokeSuspend(Unit)
            else -> (create(a, b as Continuation<*>) as SessionCoroutine).invokeSuspend(Unit)
        }
    }

    /** The run that [invoke] starts, with Unit as its result. */
    fun invokeSuspend(value: Unit): Any? = invokeSuspend(Result.success<Any?>(value))

    /**
     * Every branch passes value to ReviewComponents.throwIfFailed first, so the body runs only
     * after that call returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(value: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                ReviewComponents.throwIfFailed(value)
                (captured as CompeteStore).loadIfNeeded()
                return Unit
            }
            1 -> {
                ReviewComponents.throwIfFailed(value)
                val q = captured as ClassifierHost
                val ctx = q.context
                // getSystemService can return null, and the !! turns that into a
                // NullPointerException instead of a null manager.
                val manager = ctx.getSystemService(TextClassificationManager::class.java)!!
                // The when covers both FieldKind values, so no else is needed. The string chosen
                // here becomes the widget type given to the classification context builder.
                val widgetType = when (q.fieldKind) {
                    FieldKind.EDIT_TEXT -> "edittext"
                    FieldKind.TEXT_VIEW -> "textview"
                }
                TextClassificationHelper.ensureAvailable()
                // The new session overwrites whatever q.session held before and is also the
                // coroutine's result.
                q.session = manager.createTextClassificationSession(TextClassificationHelper.contextBuilder(ctx.packageName, widgetType).build())
                return q.session
            }
            2 -> {
                ReviewComponents.throwIfFailed(value)
                (captured as MisconceptionsViewModel).refresh()
                return Unit
            }
            3 -> {
                ReviewComponents.throwIfFailed(value)
                // When the state is anything other than "lost", or the store is terminally closed,
                // this branch does nothing but return Unit.
                val vm = captured as SessionViewModel
                // If the network came back while we were network-lost but not terminally closed,
                // auto-rejoin to recover gracefully.
                if (vm.sessionStore.connectionState.value == "lost" && !vm.sessionStore.isTerminallyClosed()) {
                    Log.d("SessionVM", "network restored while lost — auto rejoin")
                    vm.unregisterNetwork()
                    vm.sessionStore.rejoin()
                }
                return Unit
            }
            else -> {
                // Reached for kind 4 and for any larger kind.
                ReviewComponents.throwIfFailed(value)
                (captured as SheetController).a()
                return Unit
            }
        }
    }
}
