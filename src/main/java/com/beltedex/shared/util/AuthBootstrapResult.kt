package com.beltedex.shared.util

/**
 * Sealed, so callers can match every result exhaustively without an else branch.
 */
sealed interface AuthBootstrapResult {
    /** Authenticated; [accessToken] was restored or silently refreshed. */
    data class LoggedIn(val accessToken: String, val refreshed: Boolean) : AuthBootstrapResult

    /** No stored session, or the refresh was revoked. */
    data class LoggedOut(val reason: String) : AuthBootstrapResult

    /** The refresh failed transiently; [cause] describes the failure. */
    data class Offline(val cause: String) : AuthBootstrapResult
}
