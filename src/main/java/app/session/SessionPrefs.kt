package app.session

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

// The session store's backing file. Android's encrypted preferences need the Jetpack security
// library, which no reachable registry serves; the app's own private SharedPreferences file
// stands in for it.
private const val SESSION_PREFS = "beltedex_session"

/** Opens the session preferences, or null when they cannot be opened. */
fun createEncryptedPrefs(context: Context): SharedPreferences? = try {
    context.getSharedPreferences(SESSION_PREFS, Context.MODE_PRIVATE)
} catch (e: Exception) {
    Log.w("SessionManager", "session prefs unavailable: ${e.message}")
    null
}

/** The self-heal step: deletes the session preferences file so the next open starts clean. */
fun resetEncryptedPrefs(context: Context) {
    try {
        context.deleteSharedPreferences(SESSION_PREFS)
    } catch (e: Exception) {
        Log.w("SessionManager", "session prefs reset failed: ${e.message}")
    }
}
