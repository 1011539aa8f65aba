package com.beltedex.shared.util

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * Pure auth-refresh decisions.
 *
 * The central classifier is [classify]: only an HTTP `401`/`403` from the
 * refresh endpoint may end the session. Everything else — transport errors,
 * other statuses, malformed bodies — is [AuthRefreshOutcome.Transient] and proves
 * nothing about the token.
 */
object AuthRefreshPolicy {

    private const val TAG = "AuthRefresh"

    /** The backend refresh endpoint path. */
    const val REFRESH_PATH = "/api/v2/auth/refresh"

    /** Pre-emptive refresh window: 2 minutes. */
    const val PROACTIVE_REFRESH_WINDOW_MS = 2 * 60 * 1000L

    /**
     * parseToJsonElement accepts non-strict JSON under this configuration.
     */
    private val tokenJson = Json { ignoreUnknownKeys = true; isLenient = true }

    /**
     * refresh is empty when the body has no string refresh_token.
     */
    data class ParsedTokens(
        val access: String,
        val refresh: String,
        val expiresInSec: Int,
    )

    /** Absolute refresh URL for [origin], with any trailing slashes removed. */
    fun refreshUrl(origin: String): String = "${origin.trimEnd('/')}$REFRESH_PATH"

    /**
     * Parses the backend's snake_case token envelope. Returns null for any
     * body without a non-blank `access_token` or that fails to parse.
     */
    fun parseTokens(body: String): ParsedTokens? = try {
        // A body that is valid JSON but not an object gives null here, so parseTokens returns
        // null.
        val obj = tokenJson.parseToJsonElement(body) as? JsonObject
        val access = obj.quoted("access_token")
        if (access.isNullOrBlank()) {
            null
        } else {
            ParsedTokens(
                access = access,
                refresh = obj.quoted("refresh_token").orEmpty(),
                expiresInSec = obj.number("expires_in"),
            )
        }
    } catch (e: Exception) {
        Log.w(TAG, "parseTokens failed: ${e::class.simpleName}")
        null
    }

    /**
     * The status classifier. `401`/`403` revoke; `0` is a transport failure;
     * `2xx` yields the parsed tokens; every other status is transient.
     */
    fun classify(status: Int, body: String): AuthRefreshOutcome = when {
        // This is checked first, so 401 and 403 revoke whatever the body says.
        status == 401 || status == 403 -> AuthRefreshOutcome.Revoked("refresh_http_$status")
        // Status 0 stands for a request that got no HTTP response.
        status == 0 -> AuthRefreshOutcome.Transient("transport")
        // A 2xx response without a usable access_token is treated as transient and never as
        // revoked.
        status in 200..299 -> parseTokens(body)?.let {
            AuthRefreshOutcome.Refreshed(it.access, it.refresh, it.expiresInSec)
        } ?: AuthRefreshOutcome.Transient("unparseable_body")
        else -> AuthRefreshOutcome.Transient("http_$status")
    }

    /** True when the body mentions "replaced" or "new login", ignoring case. */
    fun isSessionReplaced(body: String): Boolean =
        body.contains("replaced", ignoreCase = true) || body.contains("new login", ignoreCase = true)

    /**
     * This is a substring match, so it holds for both a full refreshUrl result and a bare path.
     */
    fun isRefreshEndpoint(urlOrPath: String): Boolean = urlOrPath.contains("/auth/refresh")

    /** Inverse of [isRefreshEndpoint]: requests to the refresh endpoint never trigger a refresh. */
    fun shouldAttemptRefresh(urlOrPath: String): Boolean = !isRefreshEndpoint(urlOrPath)

    // -- jsonPrimitive guards: NEVER the throwing accessors. Missing or
    //    non-numeric values yield Int: 0. --
    private fun JsonObject?.quoted(key: String): String? =
        ((this?.get(key) as? kotlinx.serialization.json.JsonPrimitive)?.isString == true)
            .let { isString ->
                if (isString) (this?.get(key) as? kotlinx.serialization.json.JsonPrimitive)?.content else null
            }

    /**
     * Content is read whether or not the value is quoted, so numeric strings are accepted.
     */
    private fun JsonObject?.number(key: String): Int =
        (this?.get(key) as? kotlinx.serialization.json.JsonPrimitive)?.content?.toIntOrNull() ?: 0
}
