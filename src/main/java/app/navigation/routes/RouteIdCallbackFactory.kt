/*
 * Turns one callback value into a navigation call. The kind, fixed at construction, decides how
 * the argument is cast: 0 casts it to a PendingCta, 1 to an ActionPayload, and anything else to a
 * Challenge. Routes are built inline, and the constructor's exam id fills any exam slot the value
 * does not supply. A value of the wrong type for the kind throws at the cast.
 */
package app.navigation.routes

import android.net.Uri
import androidx.navigation.NavController
import app.learn.ActionPayload
import app.learn.DiagnosticSource
import app.learn.ExitAction
import app.learn.NoAction
import app.learn.ReviewAction
import app.learn.StartLearn
import app.learn.StartPractice
import app.session.SessionManager
import com.beltedex.shared.model.Challenge
import com.beltedex.shared.voice.PendingCta

internal class RouteIdCallbackFactory(
    private val navigator: NavController,
    private val examId: Int,
    private val kind: Int,
) : ea.c_2 {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val cta = p1 as PendingCta
                // Tools other than these three do nothing. brain_map navigates only when the
                // session's user id parses as an Int.
                when (cta.tool) {
                    "practice" -> {
                        // A null concept id leaves its path segment empty, the node id is always
                        // 0, and a missing exam id becomes 0. For example, conceptId "algebra"
                        // with examId 12 gives mastery_practice/algebra/0/12?conceptName=.
                        val cgid = cta.conceptId ?: ""
                        val nid = 0
                        val exid = cta.examId?.toInt() ?: 0
                        navigator.navigate("mastery_practice/$cgid/$nid/$exid?conceptName=")
                    }
                    "brain_map" -> SessionManager.userId.toIntOrNull()?.let { goalId ->
                        navigator.navigate("brain_map/$goalId")
                    }
                    "prediction" -> navigator.navigate("score_predictor/$examId")
                }
            }
            1 -> {
                val action = p1 as ActionPayload
                when (action) {
                    is StartLearn -> {
                        // With no concept id the route becomes tutor?concept=&goalId=, with both
                        // query values empty.
                        val id = action.conceptId ?: ""
                        navigator.navigate("tutor?concept=$id&goalId=")
                    }
                    is StartPractice -> {
                        val cgid = action.conceptId
                        val nid = action.nodeId
                        val exid = action.examId
                        val name = action.conceptName
                        // Only the concept name is URI-encoded; the ids go into the path as they
                        // are.
                        navigator.navigate("mastery_practice/$cgid/$nid/$exid?conceptName=${Uri.encode(name)}")
                    }
                    is ReviewAction -> navigator.navigate("review")
                    // A non-positive id in the action falls back to this screen's exam id.
                    is ExitAction -> navigator.navigate("mock_exam_config/${(if (action.examId <= 0) null else action.examId) ?: examId}")
                    is DiagnosticSource -> navigator.navigate("diagnostic/${(if (action.examId <= 0) null else action.examId) ?: examId}")
                    NoAction -> Unit
                }
            }
            else -> {
                val c = p1 as Challenge
                // mock_prep and diagnostic open the diagnostic; any other type opens rank_flip.
                when (c.type) {
                    "rank_flip" -> navigator.navigate("rank_flip/$examId")
                    "mock_prep" -> navigator.navigate("diagnostic/$examId")
                    "diagnostic" -> navigator.navigate("diagnostic/$examId")
                    else -> navigator.navigate("rank_flip/$examId")
                }
            }
        }
    }
}
