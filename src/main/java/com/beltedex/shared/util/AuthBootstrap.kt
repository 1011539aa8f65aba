package com.beltedex.shared.util

import kotlin.coroutines.cancellation.CancellationException

/**
 * Session restore at app start.
 *
 * Reads the persisted token pair and silently refreshes when the access token
 * is missing, expired or about to expire. Results:
 * - [AuthBootstrapResult.LoggedIn]: a usable access token, restored or refreshed.
 * - [AuthBootstrapResult.LoggedOut]: no stored tokens, or the refresh was revoked.
 * - [AuthBootstrapResult.Offline]: the refresh failed transiently.
 */
class AuthBootstrap(
    private val performRefresh: suspend (refreshToken: String) -> AuthRefreshOutcome,
    private val clock: PlatformClock = PlatformClock(),
) {
    suspend fun restore(): AuthBootstrapResult {
        val access = TokenRegistry.getAccessToken()
        val refresh = TokenRegistry.getRefreshToken()

        // Refresh is skipped only when both tokens are blank; a blank access token with a stored
        // refresh token still goes on to refresh.
        if (access.isBlank() && refresh.isBlank()) {
            Log.d(TAG, "restore: no stored credentials")
            return AuthBootstrapResult.LoggedOut("no_stored_tokens")
        }

        // A stored expiry of zero or less fails the validity check below, so a token without a
        // recorded expiry is always refreshed.
        val expiresAtMs = TokenRegistry.getExpiresAtMs()
        // Example: expiry at 1_000_000 and now at 900_000 leaves 100_000 ms, under the 120_000 ms
        // margin, so the token is refreshed.
        val msUntilExpiry = expiresAtMs - clock.now()
        // The stored token is reused only if it stays valid for more than two minutes.
        val stillValid = !access.isBlank() &&
            expiresAtMs > 0 &&
            msUntilExpiry > 120_000L

        if (stillValid) {
            Log.d(TAG, "restore: access token valid for ${msUntilExpiry / 1000}s")
            return AuthBootstrapResult.LoggedIn(access, refreshed = false)
        }

        Log.d(TAG, "restore: refreshing (accessPresent=${!access.isBlank()} expiresAt=$expiresAtMs)")
        return when (val outcome = AuthRefreshGate.refresh(access, performRefresh)) {
            is AuthRefreshOutcome.Refreshed -> AuthBootstrapResult.LoggedIn(outcome.accessToken, refreshed = true)
            is AuthRefreshOutcome.Revoked -> AuthBootstrapResult.LoggedOut(outcome.reason)
            is AuthRefreshOutcome.Transient -> AuthBootstrapResult.Offline(outcome.cause)
        }
    }

    companion object {
        private const val TAG = "AuthBootstrap"

        /** Wires the bootstrap to the HTTP refresh call. */
        fun create(baseUrl: String, httpClient: PlatformHttpClient): AuthBootstrap =
            AuthBootstrap(
                performRefresh = { token -> refreshOverHttp(baseUrl, httpClient, token) },
            )

        suspend fun refreshOverHttp(
            baseUrl: String,
            client: PlatformHttpClient,
            accessToken: String,
        ): AuthRefreshOutcome = try {
            // The refresh request authenticates with the current access token as a bearer header
            // and sends an empty body.
            val response = client.post(
                url = AuthRefreshPolicy.refreshUrl(baseUrl),
                body = "",
                headers = mapOf(
                    "Authorization" to "Bearer $accessToken",
                    "Content-Type" to "application/json",
                ),
            )
            AuthRefreshPolicy.classify(response.statusCode, response.body)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other failure of the call counts as transient rather than as a logout.
            AuthRefreshOutcome.Transient(e::class.simpleName ?: "exception")
        }
    }
}
