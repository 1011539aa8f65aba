/*
 * Suspend helpers for screens: a flow that re-runs a snapshot read and emits on change, a flow of
 * the animator duration setting, two prioritized mutation runners, and four one-shot action
 * handlers for sign-up, PDF export, password change and loading results. The handlers get their
 * repo from a parameter or from AppScreens, call it, and write outcomes into MutableState holders
 * the caller owns. Each handler sets a Boolean holder to false when it finishes, so the calling
 * composable recomposes. The two flow helpers register an observer first and remove it in a
 * finally block, so cancelling the collector always unregisters it.
 */
package app.navigation.routes

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.Settings
import androidx.collection.MutableScatterSet
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.Snapshot
import androidx.navigation.NavController
import app.repo.ApiException
import app.repo.BelteDexRepo
import app.session2.ExportResult
import app.session2.FailedResult
import app.session2.SavedResult
import app.review.export.SessionReviewPdfExport
import app.session.SessionManager
import app.review.ReviewComponents
import app.tutor.ui.HapticFeedback
import app.tutor.ui.AppEvent
import com.beltedex.shared.model.AssessmentResults
import com.beltedex.shared.model.RebaseResult
import com.beltedex.shared.model.RegisterWithCodeResponse
import com.beltedex.shared.model.SessionReviewPayload
import com.beltedex.shared.store.PredictionStore
import com.beltedex.shared.store.StudentModelStore
import com.beltedex.shared.util.AuthBootstrapResult
import com.beltedex.shared.util.TokenRegistry
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object SuspendActionTask {
    // Emits the value of block, and again each time a state object it read has changed and the value differs.
    suspend fun <T> FlowCollector<T>.collectUniqueSnapshots(block: () -> T): Nothing {
        // Holds every state object that block read in its latest run; it is cleared before each
        // re-run so objects no longer read stop triggering work.
        val readSet = MutableScatterSet<Any>()
        val readObserver: (Any) -> Unit = { readSet.add(it) }
        // Unlimited capacity lets trySend in the apply observer always succeed without suspending,
        // so change sets queue until the loop takes them.
        val appliedChanges = Channel<Set<Any>>(Channel.UNLIMITED)
        // Registered before the first read, so changes applied while block first runs are still
        // queued and checked.
        val unregisterApplyObserver = Snapshot.registerApplyObserver { changed, _ ->
            appliedChanges.trySend(changed)
        }
        try {
            // A read-only snapshot whose readObserver records each state read; dispose in finally
            // releases the snapshot even if block throws.
            var lastValue: T = Snapshot.takeSnapshot(readObserver).run {
                try {
                    enter(block)
                } finally {
                    dispose()
                }
            }
            emit(lastValue)
            // The loop never exits normally, hence the Nothing return; it ends only through
            // cancellation or an exception from emit or block.
            while (true) {
                var found = false
                var changedObjects: Set<Any> = appliedChanges.receive()
                // Drain every pending change set before deciding whether to recompute.
                while (true) {
                    // found stays true once set; with three queued sets where only the second
                    // touches a read object, block re-runs once, not three times.
                    found = found || readSet.any { it in changedObjects }
                    changedObjects = appliedChanges.tryReceive().getOrNull() ?: break
                }
                if (found) {
                    readSet.clear()
                    val newValue: T = Snapshot.takeSnapshot(readObserver).run {
                        try {
                            enter(block)
                        } finally {
                            dispose()
                        }
                    }
                    // Suppresses duplicates: if the re-run yields a value equal to the last one,
                    // nothing is emitted.
                    if (newValue != lastValue) {
                        lastValue = newValue
                        emit(newValue)
                    }
                }
            }
        } finally {
            unregisterApplyObserver.dispose()
        }
    }

    suspend fun registerWithCode(name: String, email: String, password: String, invite: String, navController: NavController, errorMsg: MutableState<String?>, loading: MutableState<Boolean>): Unit {
        // Fallback text, kept when a caught exception carries no message.
        var message: String = "Signup failed"
        try {
            val auth: RegisterWithCodeResponse = AppScreens.repo().registerWithCode(name, email, password, invite)
            val access: String = auth.accessToken
            val refresh: String = auth.refreshToken
            AppScreens.accessToken = access
            val label: String = name.trim()
            AppScreens.displayName =
                if (label.isBlank())
                    email.substringBefore("@")
                else
                    label
            TokenRegistry.updateTokens(access, refresh, auth.expiresIn)
            if (!access.isBlank()) {
                AppScreens.bootstrapResult = AuthBootstrapResult.LoggedIn(access, false)
            }
            // The refresh token is saved even when blank; the following check then removes it.
            SessionManager.saveSession(
                accessToken = AppScreens.accessToken,
                userName = AppScreens.displayName,
                refreshToken = auth.refreshToken,
                organizationName = auth.organizationName,
                batchName = auth.batchName
            )
            if (refresh.isBlank()) {
                SessionManager.clearRefreshToken()
            }
            SessionManager.saveUserId(auth.userId.toString())
            val org: String?
            org = if (auth.organizationName.isBlank()) null else auth.organizationName
            val batch: String?
            batch = if (auth.batchName.isBlank()) null else auth.batchName
            val yr: String?
            yr = if (auth.academicYear.isNullOrBlank()) null else auth.academicYear
            val detail: String = listOfNotNull(yr, auth.targetExam).joinToString(" ")
            // The summary line is built but not used.
            listOfNotNull(org, batch, if (detail.isBlank()) null else detail).joinToString(" \u2022 ")
            // Popping "login" (the sign-up form) inclusively means back does not return to the signup flow.
            navController.navigate("today") {
                popUpTo("login") { inclusive = true }
            }
            // Returning here skips the error assignment below, which only runs after a caught
            // exception.
            loading.value = false
            return
        } catch (e: ApiException) {
            // 409 prefers a non-blank server message; other codes use the exception message or
            // keep the fallback.
            message = when (e.code) {
                404 -> "Coaching code not found"
                409 -> (e.message?.takeIf { it.isNotBlank() } ?: "Already enrolled or batch full")
                410 -> "This batch is no longer accepting students"
                else -> e.message ?: message
            }
        } catch (e: Exception) {
            message = e.message ?: message
        }
        errorMsg.value = message
        loading.value = false
    }

    // Emits the current animator duration scale each time the observer signals a change.
    suspend fun FlowCollector<Float>.awaitAnimationScale(resolver: ContentResolver, uri: Uri, observer: ContentObserver, channel: Channel<Unit>, context: Context): Unit {
        // Each element received on channel triggers one fresh read; the loop ends when the channel
        // is closed or the collector is cancelled.
        resolver.registerContentObserver(uri, false, observer)
        try {
            for (ignored in channel) {
                // Reads through context.contentResolver and defaults to 1.0 when the setting is
                // absent.
                val scale: Float = Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
                emit(scale)
            }
        } finally {
            resolver.unregisterContentObserver(observer)
        }
    }

    /**
     * Forwards block to mutatorMutex.mutate with the given priority and returns block's result.
     */
    suspend fun <R> CoroutineScope.runMutation(priority: p.h1_2, mutatorMutex: p.k1_2, block: suspend () -> R): R =
        mutatorMutex.mutate(priority) { block() }

    suspend fun <R> CoroutineScope.runPrioritizedMutation(priority: p.h1_2, mutatorMutex: u0.l0_2, block: suspend () -> R): R {
        // Captures the caller's Job so a later accepted call can cancel this one; the non-null
        // assertion throws if the scope's context has no Job.
        val mutator = u0.k0_2(priority, this.coroutineContext[Job]!!)
        // Replaces the running mutator unless it has a higher priority, cancelling the replaced one.
        while (true) {
            val oldMutator = mutatorMutex.a.get() as u0.k0_2?
            if (oldMutator != null && mutator.a.compareTo(oldMutator.a) < 0) {
                throw CancellationException("Current mutation had a higher priority")
            }
            // If another caller changed the slot between get and compareAndSet, the swap fails and
            // the loop re-reads and rechecks.
            if (mutatorMutex.a.compareAndSet(oldMutator, mutator)) {
                oldMutator?.b?.cancel(null)
                break
            }
        }
        // block runs only while holding mutatorMutex.b, so a replaced call's block must finish or
        // unwind before this one starts.
        return mutatorMutex.b.withLock {
            try {
                block()
            } finally {
                // Clears the slot only if it still holds this mutator, so a newer caller's entry
                // is left in place.
                mutatorMutex.a.compareAndSet(mutator, null)
            }
        }
    }

    suspend fun exportSessionReview(repo: BelteDexRepo, sessionId: String, payload: SessionReviewPayload, context: Context, viewModel: SnackbarHostState, doneTemplate: MutableState<Boolean>): Unit {
        try {
            // The server copy is preferred; a null result falls back to the payload the caller
            // already has.
            val merged: SessionReviewPayload? = repo.getSessionReviewForExport(sessionId)
            val effective: SessionReviewPayload = merged ?: payload
            // PDF creation runs on the IO dispatcher, while the snackbars are shown back on the
            // caller's context.
            when (val event: ExportResult = withContext(Dispatchers.IO) { SessionReviewPdfExport.export(effective, context) }) {
                is SavedResult -> {
                    val body: String
                    body = if (event.inDownloads) "Saved ${event.fileName} to Downloads" else "Saved ${event.fileName}"
                    // showSnackbar suspends until dismissed or acted on; only the "Open" action
                    // opens the saved file.
                    val action: SnackbarResult = viewModel.showSnackbar(body, "Open", duration = SnackbarDuration.Short)
                    if (action == SnackbarResult.ActionPerformed) {
                        ReviewComponents.openPdf(context, event.uri)
                    }
                }
                is FailedResult -> viewModel.showSnackbar(event.message)
            }
        } catch (e: Exception) {
            // Any exception from the fetch, the export or opening the file ends here with one
            // generic message.
            viewModel.showSnackbar("Couldn't create the PDF. Please try again.")
        } finally {
            // Runs on success, failure and exception alike, so the flag is always reset.
            doneTemplate.value = false
        }
    }

    suspend fun changePassword(factory: HapticFeedback, onDone: () -> Unit, scope: MutableState<String>, newPassword: MutableState<String>, coroutineScope: MutableState<Boolean>, doneTemplate: MutableState<Boolean>, errorMsg: MutableState<String?>): Unit {
        val res: Pair<Boolean, String?> = AppScreens.repo().changePassword(scope.value, newPassword.value)
        val ok: Boolean = res.first
        val message: String? = res.second
        // Cleared before branching, so both outcomes drop this flag.
        coroutineScope.value = false
        if (!ok) {
            factory.playFeedback(AppEvent.SoftReject)
            errorMsg.value = message ?: "Failed to change password"
            return
        }
        factory.playFeedback(AppEvent.Success)
        doneTemplate.value = true
        // The 1.5-second pause keeps the success state visible; if the coroutine is cancelled
        // during it, the session and tokens are not cleared and onDone is not called.
        delay(1500L)
        SessionManager.clear()
        TokenRegistry.clear()
        onDone()
    }

    suspend fun loadResults(repo: BelteDexRepo, code: String, results: MutableState<AssessmentResults?>, rebase: MutableState<RebaseResult?>, errorMsg: MutableState<String?>, loading: MutableState<Boolean>): Unit {
        try {
            val data: AssessmentResults = repo.fetchPracticeResults(code)
            // Results are published before the store refresh, so they stay shown even if the
            // refresh or rebase then throws and sets errorMsg.
            results.value = data
            val store: StudentModelStore = AppScreens.studentModelStoreLazy.value
            store.refresh()
            // Only numeric codes identify an assessment that predictions can be rebased on.
            val assessmentId: Int? = code.toIntOrNull()
            // For example "42" rebases on assessment 42, while "A42" gives null and leaves rebase
            // unchanged.
            if (assessmentId != null) {
                val predictions: PredictionStore = AppScreens.predictionStoreLazy.value
                rebase.value = predictions.rebaseFromAssessment(assessmentId)
            }
        } catch (e: Exception) {
            errorMsg.value = e.message ?: "Failed to load results"
        } finally {
            // Runs after success or failure, so loading never stays true.
            loading.value = false
        }
    }
}
