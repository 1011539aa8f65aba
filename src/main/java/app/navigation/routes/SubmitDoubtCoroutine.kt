/*
 * Sends a doubt's text and topic through a fresh session repository, then passes the scope and
 * three states to AppStores.submitDoubtAndFinish.
 */
package app.navigation.routes

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Returns null on success, otherwise the message to show.
suspend fun SubmitDoubtCoroutine(text: String, topic: String, coroutineScope: CoroutineScope, loadingState: MutableState<Any?>, successState: MutableState<Any?>, errorState: MutableState<Any?>): String? {
        return try {
                      AppStores.createSessionRepository().submitDoubt(text, topic)
                      // Reached only if submitDoubt returns without throwing; a throw here also
                      // becomes the returned message.
                      AppStores.submitDoubtAndFinish(coroutineScope, loadingState, successState, errorState)
                      null
                  } catch (exception: Exception) {
                      exception.message ?: "Couldn't submit your doubt. Please try again."
                  }
}
