package com.beltedex.shared.util

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * In-flight refresh gate. Every refresh runs behind one process-wide [Mutex], so concurrent
 * callers are serialized. [Mutex] is non-reentrant, so re-entering [refresh] from inside one
 * of its own `perform` blocks would deadlock the coroutine holding the lock; each `perform`
 * call therefore runs with [RefreshInProgress] in its context, and such a re-entry is refused.
 */
object AuthRefreshGate {

    private const val TAG = "AuthRefresh"

    /**
     * One lock for the whole process, so refreshes from every caller run one at a time.
     */
    private val mutex = Mutex()

    /**
     * Marks a coroutine that is currently running a `perform` block for [refresh]. Re-entering
     * [refresh] while a `RefreshInProgress` is in the context would self-deadlock on [mutex].
     */
    class RefreshInProgress : AbstractCoroutineContextElement(Key) {
        // The companion key is what lets coroutineContext[RefreshInProgress] find the marker.
        companion object Key : CoroutineContext.Key<RefreshInProgress>
    }

    /**
     * Serialized refresh. Call it with the access token a request failed with (401) or a
     * null for the pre-emptive timer. Callers arriving while another refresh runs reuse the
     * token that refresh produced if the access token has moved on from [staleToken];
     * otherwise they run [perform] with the stored credential.
     */
    suspend fun refresh(
        staleToken: String?,
        perform: suspend (refreshToken: String) -> AuthRefreshOutcome,
    ): AuthRefreshOutcome {
        // A perform block calling refresh() again would otherwise deadlock on [mutex].
        if (coroutineContext[RefreshInProgress] != null) {
            Log.w(TAG, "refresh re-entered from inside perform() — refusing to deadlock")
            // Returns without calling apply, so the stored tokens stay as they are.
            return AuthRefreshOutcome.Transient("reentrant")
        }
        return mutex.withLock {
            // withLock releases the lock even when the block throws or is cancelled.
            refreshLocked(staleToken, perform)
        }
    }

    private suspend fun refreshLocked(
        staleToken: String?,
        perform: suspend (String) -> AuthRefreshOutcome,
    ): AuthRefreshOutcome {
        // A refresh that finished while we queued already moved the tokens to a
        // DIFFERENT access token — ride it instead of POSTing again.
        val current = TokenRegistry.accessToken
        // A blank stored token never counts as already refreshed, and a null stale token (the
        // timer) always refreshes. Otherwise any value that differs from the one the caller
        // failed with means another refresh has moved the tokens on.
        if (staleToken != null && current.isNotBlank() && current != staleToken) {
            Log.d(TAG, "reusing token refreshed by a concurrent caller")
            return AuthRefreshOutcome.Refreshed(
                accessToken = current,
                refreshToken = TokenRegistry.refreshToken,
            )
        }
        // Prefer the refresh token; fall back to the current access token.
        val credential = TokenRegistry.refreshToken.ifBlank { current }
        // With neither token stored there is nothing to send, so perform is skipped and the tokens
        // are left untouched.
        if (credential.isBlank()) return AuthRefreshOutcome.Transient("no_credential")

        // Any exception from perform other than cancellation resolves to a transient outcome.
        val outcome = try {
            // The marker is scoped to perform alone, so only a refresh nested inside it is
            // refused.
            withContext(RefreshInProgress()) { perform(credential) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Classes without a simple name, such as anonymous ones, report "exception".
            AuthRefreshOutcome.Transient(e::class.simpleName ?: "exception")
        }
        // This runs while the lock is still held, so the next queued caller's check already sees
        // the new tokens.
        apply(outcome)
        return outcome
    }

    /**
     * Applies a refresh-POST outcome to [TokenRegistry]: new tokens are stored, a revocation
     * ends the session, and a transient outcome retains the tokens.
     */
    fun apply(outcome: AuthRefreshOutcome) {
        when (outcome) {
            is AuthRefreshOutcome.Refreshed ->
                TokenRegistry.updateTokens(
                    outcome.accessToken,
                    outcome.refreshToken,
                    outcome.expiresInSec,
                )
            is AuthRefreshOutcome.Revoked -> TokenRegistry.sessionRevoked(outcome.reason)
            is AuthRefreshOutcome.Transient ->
                Log.w(TAG, "refresh transient (${outcome.cause}) — tokens RETAINED")
        }
    }
}
