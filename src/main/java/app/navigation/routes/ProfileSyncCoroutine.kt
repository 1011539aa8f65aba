/*
 * Runs best-effort session calls that swallow every exception. syncDisplayName reloads the learner
 * profile and reads the stored name before fetching the current user. It saves the fetched name
 * only if the stored name is unchanged. The other functions each wrap one repository call.
 */
package app.navigation.routes

import app.session.SessionManager
import app.stores.AppStores
import com.beltedex.shared.util.TokenRegistry

suspend fun syncDisplayName() {
    // Signed-out users make no calls at all.
    if (!TokenRegistry.isAuthenticated()) return
    try {
        AppStores.learnerProfileStore.loadProfile()
    } catch (_: Exception) {
    }
    val prev: String
    val meName = try {
        prev = SessionManager.getUserName()
        AppStores.createSessionRepository().fetchMe()
    } catch (_: Exception) {
        // If reading the stored name or fetching the user throws, nothing is saved.
        return
    }
    try {
        val fresh = meName?.name?.trim().orEmpty()
        // The stored name is re-read after the suspending fetch, so a name saved meanwhile is not
        // overwritten. For example, with prev "Ann" and fetched " Bea ", "Bea" is saved only while
        // the store still holds "Ann".
        if (fresh.isNotBlank() && fresh != prev && SessionManager.getUserName() == prev) {
            SessionManager.saveUserName(fresh)
            AppStores.displayName = fresh
        }
    } catch (_: Exception) {
    }
}

suspend fun upvoteDoubtQuietly(id: String) {
    try {
        AppStores.createSessionRepository().upvoteDoubt(id)
    } catch (_: Exception) {
    }
}

suspend fun logoutQuietly(userId: String) {
    try {
        AppStores.createSessionRepository().logout(userId)
    } catch (_: Exception) {
    }
}

suspend fun resetQuietly(userId: String) {
    try {
        AppStores.createSessionRepository().reset(userId)
    } catch (_: Exception) {
    }
}

/** Saves the language as the voice tutor's speech language; failures are swallowed like the calls above. */
suspend fun saveLanguageQuietly(language: String) {
    try {
        AppStores.createSessionRepository().updateVoiceSettings(language, null)
    } catch (_: Exception) {
    }
}
