/*
 * Fetches one screen's data from a fresh session repository, picked by kind, and writes the
 * outcome into Compose states supplied by the caller. Caught exceptions are not rethrown: the
 * branch stores the exception's message in errorState and still clears its loading flag. A result
 * state is written only on success, so a failed load keeps whatever value it held before.
 */
package app.navigation.routes

import androidx.compose.runtime.MutableState
import com.beltedex.shared.model.NotificationPrefs
import com.beltedex.shared.model.PrivacySettings

// Kinds 0, 1 and 4 use leadingState as the loading flag and trailingState for the result.
// Kinds 2, 3 and 7 store the result in leadingState and clear trailingState as the loading flag.
// Kinds 5 and 6 store the result in both pendingState and leadingState and clear trailingState.
suspend fun ScreenLoadCoroutine(
              pendingState: MutableState<Any?>?, leadingState: MutableState<Any?>, errorState: MutableState<Any?>,
              trailingState: MutableState<Any?>, kind: Int): Unit {
    // Kinds 0, 1 and 4 set errorState to null before fetching, so an old error vanishes once a
    // reload starts; the other kinds leave a previous error in place even after a later success.
    when (kind) {
              0 -> {
                  leadingState.value = true
                  errorState.value = null
                  try {
                      trailingState.value = AppStores.createSessionRepository().fetchDiscussions()
                  } catch (exception: Exception) {
                      // The fixed text is used only when the exception carries no message.
                      errorState.value = exception.message ?: "Failed to load discussions"
                  }
                  leadingState.value = false
              }
              1 -> {
                  leadingState.value = true
                  errorState.value = null
                  try {
                      trailingState.value = AppStores.createSessionRepository().getDoubts()
                  } catch (exception: Exception) {
                      errorState.value = exception.message ?: "Failed to load doubts"
                  }
                  leadingState.value = false
              }
              2 -> {
                  try {
                      leadingState.value = AppStores.createSessionRepository().getGoals()
                  } catch (exception: Exception) {
                      errorState.value = exception.message ?: "Failed to load goals"
                  }
                  trailingState.value = false
              }
              3 -> {
                  try {
                      leadingState.value = AppStores.createSessionRepository().getGoals()
                  } catch (exception: Exception) {
                      // Unlike kind 2, the message is written as is, so an exception without one
                      // sets errorState to null.
                      errorState.value = exception.message
                  }
                  trailingState.value = false
              }
              4 -> {
                  leadingState.value = true
                  errorState.value = null
                  try {
                      // The argument 50 is fixed here, not taken from a parameter.
                      trailingState.value = AppStores.createSessionRepository().getSessionHistory(50)
                  } catch (exception: Exception) {
                      errorState.value = exception.message ?: "Failed to load history"
                  }
                  leadingState.value = false
              }
              5 -> {
                  try {
                      val prefs: NotificationPrefs = AppStores.createSessionRepository().getNotificationPrefs()
                      // pendingState must be non-null for kinds 5 and 6; a null throws inside the
                      // try, is caught as a Throwable, and leaves leadingState unset.
                      pendingState!!.value = prefs
                      leadingState.value = prefs
                  } catch (exception: Throwable) {
                      errorState.value = exception.message
                  } finally {
                      trailingState.value = false
                  }
              }
              6 -> {
                  try {
                      val settings: PrivacySettings = AppStores.createSessionRepository().getPrivacySettings()
                      pendingState!!.value = settings
                      leadingState.value = settings
                  } catch (exception: Throwable) {
                      errorState.value = exception.message
                  } finally {
                      trailingState.value = false
                  }
              }
              else -> {
                  try {
                      leadingState.value = AppStores.createSessionRepository().getSubscription()
                  } catch (exception: Throwable) {
                      errorState.value = exception.message
                  }
                  trailingState.value = false
              }
          }
}
