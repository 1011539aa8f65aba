package app.plan.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.beltedex.shared.model.DailyBrief
import com.beltedex.shared.repository.WeakTopic

/**
 * The plan home's Continue (kind 0, ReviewScreenLambda case 0): opens the next concept to practise, the daily
 * brief's focus concept, else the goal's first weak topic, through the item callback (a graph-B route).
 */
class GoalReviewAction(
    private val onItemClick: Function1<Any?, Any?>,
    private val briefState: MutableState<*>,
    private val topicsState: MutableState<*>,
    @Suppress("unused") private val kind: Int,
) : ea.a_2 {
    override fun invoke(): Any? {
        val topics = (topicsState.value as List<*>?).orEmpty().filterIsInstance<WeakTopic>()
        val focus = (briefState.value as DailyBrief?)?.focusConceptId.orEmpty()
        val topic = topics.firstOrNull { focus.isBlank() || it.conceptId == focus }
        val conceptId = focus.ifBlank { topic?.conceptId.orEmpty() }
        if (conceptId.isBlank()) return Unit
        return onItemClick(practiceRoute(conceptId, topic?.nodeId ?: 0, topic?.conceptName.orEmpty()))
    }
}

/** The practice route of a concept (graph B's mastery_practice/{conceptId}/{nodeId}/{examId}?conceptName=). */
internal fun practiceRoute(conceptId: String, nodeId: Int, name: String) = "mastery_practice/$conceptId/$nodeId/0?conceptName=${Uri.encode(name)}"
