/*
 * Runs as a coroutine body that sends a recommendation to a screen, and the constructor used
 * chooses the path. Kind 0 goes through route, which opens the mock exam, quiz or mastery practice
 * screens directly and creates a session for any other kind. Kind 1 always creates a session
 * through routeDefault. Both session paths end in openSession, and any exception is swallowed, so
 * a failed call leaves navigation where it was.
 */
package app.navigation.routes

import com.beltedex.shared.repository.SessionCreateResult
import com.beltedex.shared.voice.Recommendation
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavController
import android.net.Uri
class RecommendationRouter : suspend (CoroutineScope) -> Unit {
    private val routeKind: Int
    private val generation: Int
    private val recommendation: Recommendation
    private val navigator: NavController

    /**
     * The two constructors differ only in parameter order; this one, with generation first,
     * selects routeDefault.
     */
    constructor(generation: Int, recommendation: Recommendation, navigator: NavController) {
        this.routeKind = 1
        this.generation = generation
        this.recommendation = recommendation
        this.navigator = navigator
    }

    /**
     * Generation last selects route, which branches on the recommendation kind.
     */
    constructor(recommendation: Recommendation, navigator: NavController, generation: Int) {
        this.routeKind = 0
        this.recommendation = recommendation
        this.navigator = navigator
        this.generation = generation
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (routeKind) {
            0 -> route(generation, recommendation, navigator)
            else -> routeDefault(generation, recommendation, navigator)
        }
    }

    suspend fun route(generation: Int, rec: Recommendation, nav: NavController) {
        try {
            when (rec.kind) {
                "mock_exam" -> {
                    nav.navigate("mock_exam_config/${generation}")
                    return
                }
                "practice_set" -> {
                    nav.navigate("quiz_config/${generation}")
                    return
                }
                "mastery_loop" -> {
                    val conceptUuid = rec.scopeConceptId
                    // A missing or non-numeric exam id gives level 0; for example "3" gives 3 and
                    // "x" gives 0.
                    val levelNumFromExam = rec.examId?.toIntOrNull() ?: 0
                    nav.navigate("mastery_practice/${conceptUuid}/0/${levelNumFromExam}?conceptName=")
                    return
                }
            }
            // Other kinds: create the session first, then open it.
            val scopeId = rec.scopeConceptId
            // Passes readiness = true, which routeDefault leaves at its default.
            val result = createSession(generation, scopeId, readiness = true)
            openSession(nav, generation, result, rec)
        } catch (ignored: Exception) {
        }
    }

    /** Creates the session with the default readiness setting, then opens it. */
    suspend fun routeDefault(generation: Int, rec: Recommendation, nav: NavController) {
        try {
            val scopeId = rec.scopeConceptId
            val result = createSession(generation, scopeId)
            openSession(nav, generation, result, rec)
        } catch (ignored: Exception) {
        }
    }

    private fun openSession(
        nav: NavController, generation: Int, result: SessionCreateResult,
        rec: Recommendation,
    ) {
        val sessionId = result.sessionId
        // Encoding keeps spaces or ampersands in the name from breaking the query; "A & B" becomes
        // "A%20%26%20B".
        val resolvedName = Uri.encode(result.conceptName)
        val resolvedSubject = Uri.encode(result.subject)
        // A blank current concept falls back to the recommendation's scope concept.
        val currentConcept = result.currentConceptId.ifBlank { rec.scopeConceptId }
        nav.navigate("session/${generation}/${sessionId}?conceptName=${resolvedName}&subject=${resolvedSubject}&conceptUuid=${currentConcept}")
    }
}
