package app.session

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.beltedex.shared.util.TokenRegistry

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Encrypted, process-wide session storage for auth tokens and user state.
 *
 * Scope: the access/refresh token, the cached display name, and identifiers.
 * The access and refresh tokens are credentials; the cached user profile data
 * (display name, organization name, batch name, user id) is user data, not a
 * credential, and is persisted regardless of the token opt-in.
 *
 * Self-heal: if creating the encrypted prefs fails twice, [initEncryptedPrefs]
 * runs a recovery step and tries once more. The recovery runs at most once per
 * process (gated by [hasSelfHealed]); if storage is still unavailable after it,
 * the manager stays unavailable.
 *
 * No token is persisted unless the user opted into staying signed in
 * ([com.beltedex.shared.util.TokenRegistry]).
 */
object SessionManager {
    private val userNameState = MutableStateFlow("Student")
    /** Observable display name. Updates whenever a non-blank name is saved or the session is cleared. */
    private val userNameFlow: StateFlow<String> = userNameState.asStateFlow()

    /** Lazily created encrypted prefs; null until [initEncryptedPrefs] succeeds. */
    @JvmField var prefs: SharedPreferences? = null

    /** One-shot guard so the self-heal recovery runs at most once per process. */
    private var hasSelfHealed = false

    /**
     * True when encrypted storage could not be created. Observable so the
     * caller can show an honest "couldn't restore your session" notice instead
     * of a silent logged-out state.
     */
    private val prefsUnavailableState = MutableStateFlow(false)
    val prefsUnavailableFlow: StateFlow<Boolean> = prefsUnavailableState.asStateFlow()

    /**
     * Idempotently creates [prefs], self-healing at most once per process.
     * Afterwards [prefsUnavailableFlow] reflects whether prefs are available.
     */
    @JvmStatic
    fun initEncryptedPrefs(context: Context) {
        if (prefs != null) return
        // After a spent heal has left prefs null, later calls return at once instead of retrying
        // creation.
        if (hasSelfHealed && prefsUnavailableState.value) return // already gave up this process
        val tryCreate: () -> SharedPreferences? = { createEncryptedPrefs(context) }
        val recover: () -> Unit = { resetEncryptedPrefs(context) }
        // The flag is read before any attempt, so this call's recovery decision uses the
        // process-wide state.
        val wasHealed = hasSelfHealed
        // Two plain attempts come first, and recovery runs only if both return null.
        val result: SelfHealResult<SharedPreferences?> = tryCreate()
            ?.let { SelfHealResult(it, healed = false) }
            ?: tryCreate()
                ?.let { SelfHealResult(it, healed = false) }
            ?: when {
                // Up to ONE heal attempt per process.
                wasHealed -> SelfHealResult(null, healed = false) // already tried this process
                // Recover, then create once more; this counts as a heal even if it still fails.
                else -> {
                    recover()
                    // Marked healed even when this last attempt fails, which uses up the one
                    // recovery for the process.
                    SelfHealResult(tryCreate(), healed = true)
                }
            }
        val (fresh, healed) = result
        if (healed) hasSelfHealed = true
        prefs = fresh
        prefsUnavailableState.value = fresh == null
        if (fresh != null) {
            // The flow starts at "Student", so it is synced from disk once prefs exist.
            userNameState.value = getUserName()
        } else {
            Log.e("SessionManager", "encrypted prefs unavailable after self-heal — session cannot persist")
        }
    }

    /**
     * Returns the backing SharedPreferences, lazily creating it via
     * [initEncryptedPrefs] if needed. Returns null when encrypted prefs
     * could not be created (self-heal failed).
     */
    fun getPrefs(context: Context): SharedPreferences? {
        if (prefs == null) initEncryptedPrefs(context)
        return prefs
    }

    // ── Token write gate ──────────────────────────────────────────────────

    /**
     * The single decision for whether an access token may be written to disk.
     * Persists only when the token is non-blank AND [TokenRegistry] reports the
     * user opted into staying signed in. A blank token is also defended against
     * so a bug upstream can never commit an empty credential.
     */
    private fun shouldPersistToken(access: String, caller: String): Boolean {
        // Both conditions must hold; a blank token is refused even when opted in.
        val optedIn = TokenRegistry.isPersistenceEnabled()
        if (access.isBlank()) {
            Log.w("SessionManager", "$caller: refusing to persist a blank access token")
            return false
        }
        if (!optedIn) {
            Log.d("SessionManager", "$caller: stay-signed-in is off — token not written to disk")
            return false
        }
        return true
    }

    // ── Core session IO ───────────────────────────────────────────────────

    /**
     * The single write path. May store the access token and the refresh token
     * (both gated by [shouldPersistToken]). Cached user data is always persisted
     * regardless of the opt-in — it is not an auth credential.
     */
    fun saveSession(
        accessToken: String,
        userName: String,
        refreshToken: String,
        organizationName: String? = null,
        batchName: String? = null,
    ) {
        val persist = shouldPersistToken(accessToken, "saveSession")
        // With null prefs every write below does nothing, but the observable name still updates.
        val edit = prefs?.edit()?.putString("user_name", userName)
        if (persist) {
            // When not persisting, a token already on disk is left as it is, not removed.
            edit?.putString("access_token", accessToken)
        }
        // A refresh token is written only alongside an access token, and a blank one leaves any
        // stored value alone.
        if (persist && refreshToken.isNotBlank()) {
            edit?.putString("refresh_token", refreshToken)
        }
        // Cache org/batch — user data, not an auth credential. Always persisted.
        if (organizationName != null) edit?.putString("organization_name", organizationName)
        if (batchName != null) edit?.putString("batch_name", batchName)
        // apply() writes to disk asynchronously; the in-memory prefs see the change at once.
        edit?.apply()
        // A blank name leaves the observable name unchanged.
        if (userName.isNotBlank()) userNameState.value = userName
    }

    /** Convenience overload where a refresh token may be absent. */
    fun saveSessionOptionalRefresh(
        accessToken: String,
        userName: String,
        refreshToken: String = "",
    ) {
        // Org and batch stay null here, so their cached values are kept.
        saveSession(accessToken = accessToken, userName = userName, refreshToken = refreshToken)
    }

    /** Drops the now-invalid refresh token while keeping any other session state. */
    fun clearRefreshToken() {
        prefs?.edit()?.remove("refresh_token")?.apply()
    }

    /**
     * Wipes ALL session state — access token, refresh token, and every cached
     * field (user name, org/batch, user id). Hard logout uses this so no
     * residue survives.
     */
    @JvmStatic
    fun clearSession() {
        // This also removes user_id and the org/batch cache; the name falls back to the same
        // default as getUserName.
        prefs?.edit()?.clear()?.apply()
        userNameState.value = "Student"
    }

    /** The cached user id, or an empty string when none is cached or prefs are unavailable. */
    fun getUserId(): String =
        prefs?.getString("user_id", "") ?: ""

    fun getUserName(): String = prefs?.getString("user_name", "Student") ?: "Student"

    /** Observable user name flow. Updates just after [saveSession] / [saveUserName] / [clearSession]. */
    fun getUserNameFlow(): StateFlow<String> = userNameFlow

    /**
     * Persists just the trimmed user name. Does NOT touch tokens.
     * A blank/whitespace value is ignored.
     */
    fun saveUserName(name: String) {
        // Unlike saveSession, this trims first, so "  Ann " is stored as "Ann".
        val trimmed = name.trim()
        if (trimmed.isBlank()) return
        prefs?.edit()?.putString("user_name", trimmed)?.apply()
        userNameState.value = trimmed
    }

    /** Persists just the user id. A blank id is ignored. */
    fun saveUserId(userId: String) {
        if (userId.isNotBlank()) {
            prefs?.edit()?.putString("user_id", userId)?.apply()
        }
    }

    /** [getPrefs] under the name some callers use. */
    fun getPreferences(context: Context): SharedPreferences? = getPrefs(context)

    /** The cached user id ([getUserId]) as a property. */
    val userId: String
        @JvmName("readUserId") get() = getUserId()

    /**
     * The persist hook of [TokenRegistry]: writes the token pair through the same
     * stay-signed-in gate as [saveSession], leaving the cached user data alone.
     */
    fun saveTokens(accessToken: String, refreshToken: String) {
        if (!shouldPersistToken(accessToken, "saveTokens")) return
        val edit = prefs?.edit() ?: return
        edit.putString("access_token", accessToken)
        if (refreshToken.isNotBlank()) edit.putString("refresh_token", refreshToken)
        edit.apply()
    }

    /** The purge hook of [TokenRegistry]: removes the stored token pair, leaving the user's data and settings. */
    fun clear() {
        prefs?.edit()?.remove("access_token")?.remove("refresh_token")?.apply()
    }

    /** Returns the route saved for after start-up (key `pending_route`) once, removing it. */
    fun consumePendingRoute(): String? {
        val route = prefs?.getString("pending_route", null) ?: return null
        prefs?.edit()?.remove("pending_route")?.apply()
        return route.takeIf { it.isNotBlank() }
    }
}
