package com.beltedex.shared.util

/** Result of the serialized refresh POST. */
sealed class AuthRefreshOutcome {
    /** New tokens issued. */
    data class Refreshed(
        val accessToken: String,
        val refreshToken: String,
        val expiresInSec: Int = 0,
    ) : AuthRefreshOutcome()

    /** Refresh token rejected (401/403); the session ends. */
    data class Revoked(val reason: String) : AuthRefreshOutcome()

    /** Transport failure, other HTTP status or unreadable body — proves nothing about the token; tokens RETAINED. */
    data class Transient(val cause: String) : AuthRefreshOutcome()
}
