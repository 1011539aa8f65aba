package app.assessment.ui2

import androidx.compose.runtime.MutableState
import app.navigation.routes.SuspendActionTask
import app.tutor.ui.HapticFeedback
import kotlinx.coroutines.CoroutineScope

/**
 * The change-password submission as a launchable coroutine, in the compiled form that the Java
 * actions build it (the continuation comes last): runs SuspendActionTask.changePassword with the
 * current and new password, the in-flight and done flags and the error message.
 */
class ChangePasswordJob(
    private val feedback: HapticFeedback,
    private val onDone: () -> Unit,
    private val currentPassword: MutableState<String>,
    private val newPassword: MutableState<String>,
    private val submitting: MutableState<Boolean>,
    private val done: MutableState<Boolean>,
    private val error: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        SuspendActionTask.changePassword(feedback, onDone, currentPassword, newPassword, submitting, done, error)
}
