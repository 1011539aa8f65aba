package app.tutor.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.session2.SummaryContent
import com.beltedex.shared.model.SessionReviewMeta

/**
 * The session review's last item, its ways on from the session's concept: resume teaching it
 * ([onLearn], the concept and the goal), practise it ([onPractice]) and ask the tutor about it
 * ([onAskTutor]). SessionReviewContent hands the review screen's callbacks on under its own
 * (decompiled) types, so they are called here by their arity.
 */
@Suppress("UNCHECKED_CAST")
class ReviewScreenLambda(
    private val meta: SessionReviewMeta,
    onLearn: Function2<*, *, *>,
    onPractice: Function1<*, *>,
    onAskTutor: Function1<*, *>,
) {
    private val onLearn = onLearn as (Any?, Any?) -> Any?
    private val onPractice = onPractice as (Any?) -> Any?
    private val onAskTutor = onAskTutor as (Any?) -> Any?

    @Composable
    operator fun invoke() {
        val conceptId = meta.conceptId
        if (conceptId.isBlank()) return
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Button(onClick = { onLearn(conceptId, meta.goalId ?: 0) }, Modifier.fillMaxWidth(), content = SummaryContent.resumeTeachingLabel)
            OutlinedButton(onClick = { onPractice(conceptId) }, Modifier.fillMaxWidth(), content = SummaryContent.practiceLabel)
            OutlinedButton(onClick = { onAskTutor(conceptId) }, Modifier.fillMaxWidth(), content = SummaryContent.askTutorLabel)
        }
    }
}
