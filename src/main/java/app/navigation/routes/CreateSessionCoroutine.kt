/*
 * Creates a learning session and navigates to its screen. If anything fails, it offers a retry
 * instead. Values from the created session build the route, and the caller's values fill any blank
 * fields. Any exception clears the loading flag and shows a snackbar whose Retry action hands the
 * original arguments to AppScreens.startAction.
 */
package app.navigation.routes

import android.net.Uri
import android.util.Log
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

suspend fun createSession(
    graphId: Int,
    subject: String?,
    conceptName: String,
    conceptUuid: String?,
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    isLoading: MutableState<Boolean>,
    scope: CoroutineScope
) {
    try {
        // A graphId of 0 or below uses AppScreens.launchGeneration, so 0 becomes launchGeneration
        // while 7 stays 7.
        val actualGraphId = if (graphId > 0) graphId else AppScreens.launchGeneration

        Log.d("ConceptSelect", "Creating session: subject=$subject topic=$conceptName conceptId=$conceptUuid")

        val result = AppScreens.createSessionWithDefaults(actualGraphId, conceptUuid)

        Log.d("ConceptSelect", "Session created: sessionId=${result.sessionId} conceptName=${result.conceptName}")

        val sessionId = result.sessionId
        // Blank fields in the result fall back to the caller's values; the subject and UUID fall
        // back to "" so the route never holds "null".
        val actualConceptName = result.conceptName.takeIf { it.isNotBlank() } ?: conceptName
        val actualSubject = result.subject.takeIf { it.isNotBlank() } ?: subject ?: ""
        val actualConceptUuid = result.currentConceptId.takeIf { it.isNotBlank() } ?: conceptUuid ?: ""
        // Each query value goes through Uri.encode, so characters such as '&', '?' or spaces stay
        // inside their own argument instead of splitting the route.
        navController.navigate("session/$actualGraphId/$sessionId?conceptName=${Uri.encode(actualConceptName)}&subject=${Uri.encode(actualSubject)}&conceptUuid=${Uri.encode(actualConceptUuid)}")
    } catch (e: Exception) {
        Log.e("ConceptSelect", "Failed to create session: ${e.message}", e)
        // Loading is cleared before the snackbar is shown, because showSnackbar suspends until the
        // message is dismissed or its action is taken.
        isLoading.value = false
        val retry = snackbarHostState.showSnackbar(
            message = "Couldn't start the lesson. Check your connection.",
            actionLabel = "Retry",
        )
        if (retry == SnackbarResult.ActionPerformed) {
            // Retry passes the original graphId rather than actualGraphId, so the fallback is
            // resolved again on the next attempt.
            AppScreens.startAction(
                scope = scope,
                isLoading = isLoading,
                graphId = graphId,
                navController = navController,
                snackbarHostState = snackbarHostState,
                conceptId = conceptUuid,
                conceptNameFallback = conceptName,
                subjectName = subject
            )
        }
    }
}
