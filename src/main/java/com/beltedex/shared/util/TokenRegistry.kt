package com.beltedex.shared.util

/**
 * Synchronously-readable holder for the current access and refresh tokens
 * and the access token's expiry.
 *
 * Tokens are written through to the configured persisters and [storage]
 * while persistence is enabled.
 */
object TokenRegistry {
    @Volatile var accessToken: String = ""
    @Volatile var refreshToken: String = ""


    private const val TAG = "TokenRegistry"

    /** Epoch millis when the current access token expires (0 = unknown). */
    @Volatile var expiresAtMs: Long = 0L
    private const val KEY_EXPIRES_AT = "auth_expires_at_ms"
    /** Storage key for the stay-signed-in preference; anything but "false" means enabled. */
    private const val KEY_STAY_SIGNED_IN = "auth_stay_signed_in"

    @Volatile var storage: KeyValueStore = createPlatformKeyValueStore()

    @Volatile var persist: ((String, String) -> Unit)? = null

    @Volatile var purgePersisted: (() -> Unit)? = null

    /** When false, token updates are not written to storage. */
    @Volatile
    private var persistenceEnabled: Boolean = true

    fun isPersistenceEnabled(): Boolean = persistenceEnabled

    fun setPersistenceEnabled(persistenceEnabled: Boolean) {
        this.persistenceEnabled = persistenceEnabled
        // The preference is stored before tokens are written or wiped, so the next seed sees the
        // same choice.
        storage.put(KEY_STAY_SIGNED_IN, if (persistenceEnabled) "true" else "false")
        // Disabling wipes only stored copies; the in-memory tokens stay usable for this run.
        if (persistenceEnabled) writeThrough() else purgeStoredTokens()
        Log.d(TAG, "persistenceEnabled=$persistenceEnabled")
    }

    private fun purgeStoredTokens() {
        // When purgePersisted is set its Unit result skips the fallback; otherwise stored tokens
        // are blanked through persist.
        purgePersisted?.invoke() ?: persist?.invoke("", "")
        storage.remove(KEY_EXPIRES_AT)
    }

    fun isAuthenticated(): Boolean = accessToken.isNotBlank()

    /**
     * True with only an access token left, so a refresh can still be tried without a refresh
     * token.
     */
    fun canRefresh(): Boolean = refreshToken.isNotBlank() || accessToken.isNotBlank()

    /** Drop the local access JWT only; keep refresh token. */
    fun clearLocalAccessOnly() {
        accessToken = ""
        // Storage is untouched, so a persisted access token and expiry survive until the next
        // write-through or purge.
        expiresAtMs = 0L
        Log.d(TAG, "local access token dropped (refresh token retained)")
    }

    /**
     * Session revoked for good — clear memory and persisted tokens, and fire
     * [onSessionExpired] if any credentials were held.
     */
    fun sessionRevoked(reason: String) {
        // Read before clearing, so a second revoke or clear finds nothing and does not fire
        // onSessionExpired again.
        val hadCreds = accessToken.isNotBlank() || refreshToken.isNotBlank()
        accessToken = ""
        refreshToken = ""
        expiresAtMs = 0L
        purgeStoredTokens()
        Log.w(TAG, "session revoked ($reason) hadCreds=$hadCreds")
        if (hadCreds) onSessionExpired?.invoke()
    }

    /** Seeds both tokens and reads the stored expiry and stay-signed-in preference. */
    fun seed(access: String, refresh: String) {
        // A missing key counts as enabled; only an explicit "false" disables persistence.
        persistenceEnabled = storage.get(KEY_STAY_SIGNED_IN) != "false"
        accessToken = access
        refreshToken = refresh
        // seed writes nothing back; the tokens come from the caller and only the expiry is read
        // here.
        expiresAtMs = storage.get(KEY_EXPIRES_AT)?.toLongOrNull() ?: 0L
        Log.d(TAG, "seed authed=${accessToken.isNotBlank()} refresh=${refreshToken.isNotBlank()} expiresAt=$expiresAtMs persist=$persistenceEnabled")
    }

    /** Writes the current in-memory tokens and expiry through to storage. */
    private fun writeThrough() {
        if (accessToken.isBlank()) return // never persist a blank access token
        persist?.invoke(accessToken, refreshToken)
        if (expiresAtMs > 0L) storage.put(KEY_EXPIRES_AT, expiresAtMs.toString())
        else storage.remove(KEY_EXPIRES_AT)
    }

    /** Invoked when a session that held credentials is revoked. */
    @Volatile var onSessionExpired: (() -> Unit)? = null

    /** Stores new tokens; [expiresInSec] > 0 sets the access token's expiry. */
    fun updateTokens(access: String, refresh: String, expiresInSec: Int) {
        if (access.isBlank()) {
            Log.w(TAG, "update ignored: blank access token (refreshPresent=${refresh.isNotBlank()})")
            // The refresh token is kept in memory only; the access token, expiry and storage stay
            // unchanged.
            if (refresh.isNotBlank()) refreshToken = refresh
            return
        }
        accessToken = access
        if (refresh.isNotBlank()) refreshToken = refresh
        // 1000L keeps the product in Long: expiresInSec = 3600 gives now + 3,600,000 ms.
        expiresAtMs = if (expiresInSec > 0) com.beltedex.shared.util.currentTimeMillis() + expiresInSec * 1000L else 0L
        // While disabled, new tokens live only in memory.
        if (persistenceEnabled) writeThrough()
    }

    fun update(access: String, refresh: String) {
        // Passing 0 resets the expiry to unknown.
        updateTokens(access, refresh, 0)
    }

    fun clear() = sessionRevoked("clear")

    // Java-style accessors, the form in which the app's callers read and wire the registry.
    @JvmName("readAccessToken") fun getAccessToken(): String = accessToken
    @JvmName("readRefreshToken") fun getRefreshToken(): String = refreshToken
    @JvmName("readExpiresAtMs") fun getExpiresAtMs(): Long = expiresAtMs
    @JvmName("writePersist") fun setPersist(persist: ((String, String) -> Unit)?) { this.persist = persist }
    @JvmName("writePurgePersisted") fun setPurgePersisted(purge: (() -> Unit)?) { purgePersisted = purge }
    @JvmName("writeOnSessionExpired") fun setOnSessionExpired(onExpired: (() -> Unit)?) { onSessionExpired = onExpired }

    /** [seed] with the argument names that the app's start-up code passes. */
    fun seed(accessToken: String, refreshToken: String, readStoredExpiry: Boolean = true) {
        seed(access = accessToken, refresh = refreshToken)
        if (!readStoredExpiry) expiresAtMs = 0L
    }
}
