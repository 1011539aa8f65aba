/*
 * Suspending dashboard helpers: loading a student model only when none is held, creating a session
 * and navigating to its route, grading an SRS card into a user-facing message, and a scroll call.
 * openSession and gradeCard catch exceptions and print them instead of throwing. The helpers share
 * no state.
 */
package app.dashboard

import android.net.Uri
import androidx.compose.foundation.gestures.ScrollScope
import app.navigation.routes.AppScreens
import app.session2.TutorTtsViewModel
import com.beltedex.shared.model.StudentModel
import com.beltedex.shared.store.StudentModelStore
import androidx.navigation.NavController
import app.ui.session.q_2
import w0.t2_2
import x.l_2
import x.r_2
import z.r0_2
import kotlin.coroutines.cancellation.CancellationException

suspend fun loadStudentModelIfMissing(repo: StudentModelStore, current: t2_2<StudentModel?>, studentIdMap: Int) {
    // Trigger a load if we have a studentId but the store currently has no model.
    if (studentIdMap > 0 && current.value == null) {
        repo.load(studentIdMap)
    }
}

suspend fun openSession(
    currentStudentId: Int,
    conceptId: String,
    navController: NavController
) {
    try {
        val response = AppScreens.createSession(currentStudentId, conceptId, forceRefresh = true)
        val sessionId = response.sessionId
        val conceptName = response.conceptName
        val subject = response.subject
        // A blank or whitespace-only concept id from the response falls back to the requested
        // conceptId.
        val actualConceptId = response.currentConceptId.ifBlank { conceptId }

        // The three query values are Uri-encoded so spaces, & or ? in names cannot break the
        // route; "Linear Equations" becomes Linear%20Equations.
        navController.navigate(
            "session/$currentStudentId/$sessionId?conceptName=${Uri.encode(conceptName)}&subject=${Uri.encode(subject)}&conceptUuid=${Uri.encode(actualConceptId)}"
        )
    } catch (e: Exception) {
        // Cancellation is rethrown so the calling coroutine still stops instead of treating it as
        // an open failure.
        if (e is CancellationException) throw e
        // Failures are printed and no session opens.
        println("openSession: failed to open session: ${e.message}")
    }
}

suspend fun gradeCard(
    viewModel: TutorTtsViewModel,
    currentCard: com.beltedex.shared.model.SrsCard,
    grade: Int
) {
    try {
        val result = viewModel.repository.gradeSrsCard(
            cardId = currentCard.id,
            rating = grade
        )
        // A null result leaves errorState unchanged.
        if (result != null) {
            val interval = result.intervalDays
            // toInt truncates: 0.5 gives "Reviewing again soon", 1.5 gives "Reviewing tomorrow",
            // 3.7 gives "See again in 3 days".
            val msg = when {
                interval < 1f -> "Reviewing again soon"
                interval < 2f -> "Reviewing tomorrow"
                else -> "See again in ${interval.toInt()} days"
            }
            viewModel.errorState.value = msg
        }
    } catch (e: Exception) {
        println("ReviewVM: gradeSrsCard failed: ${e.message}")
    }
}

suspend fun scrollToCenter(outer: r_2, state: ScrollScope, i: Int)
{
    // The cast of outer.f_3.value to l_2 throws ClassCastException if the state holds another
    // type.
    r0_2.a(
        q_2(2, state, outer),
        i,
        100,
        (outer.f_3.value as l_2).i
    )
}
