package app.auth

import app.repo.BelteDexRepo
import w0.x0_2

internal class ResetPasswordSubmitJob(
    private val variant: Int,
    private val repository: BelteDexRepo,
    private val token: String,
    private val onSuccess: () -> Unit,
    private val newPassword: x0_2<String>,
    private val isSubmitting: x0_2<Boolean>,
    private val isDone: x0_2<Boolean>,
    private val message: x0_2<String?>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The compiled coroutine's form, which the Java launchers call: the continuation and variant come last. */
    constructor(
        repository: BelteDexRepo,
        token: String,
        onSuccess: () -> Unit,
        newPassword: x0_2<String>,
        isSubmitting: x0_2<Boolean>,
        isDone: x0_2<Boolean>,
        message: x0_2<String?>,
        continuation: kotlin.coroutines.Continuation<*>?,
        variant: Int,
    ) : this(variant, repository, token, onSuccess, newPassword, isSubmitting, isDone, message)

    /** Run as a launched coroutine. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    /**
     * Variant 0 resets the password, any other variant verifies the entered code;
     * the outcome is written back to the UI state.
     */
    suspend fun run() {
        // The value is read once, before the suspend call, so edits made while the call is running
        // don't change what is sent.
        val currentString = newPassword.value
        val ok = if (variant == 0) {
            repository.resetPassword(token, currentString)
        } else {
            repository.verifyOtp(token, currentString)
        }
        // This is cleared after the call returns and before the outcome is written, on both
        // success and failure.
        isSubmitting.value = false
        if (ok) {
            isDone.value = true
            message.value = if (variant == 0) "Password reset." else "Verified."
            // Called last, after isDone and message are already set.
            onSuccess()
        } else {
            message.value = if (variant == 0) {
                "Reset failed. The link may have expired."
            } else {
                "Verification failed. Try again."
            }
        }
    }
}
