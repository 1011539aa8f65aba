package app.concept.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import com.beltedex.shared.model.GapItem
import com.beltedex.shared.model.MemoryUnit
import com.beltedex.shared.model.MistakeEntry
import com.beltedex.shared.model.PlanItem
import com.beltedex.shared.model.ScanSummary
import com.beltedex.shared.repository.StudyPlanItem
import com.beltedex.shared.store.TutorChatStore

/*
 * The models' fields under the names StudyScreenContent reads them by.
 */

internal val PlanItem.title: String get() = conceptName
internal val PlanItem.minutes: Int get() = estMinutes
internal val com.beltedex.shared.model.Recommendation.minutes: Int get() = durationMin

/** A study-plan item is a concept to learn: its name, its subject as the topic, its estimated minutes. */
internal val StudyPlanItem.title: String get() = conceptName
internal val StudyPlanItem.topic: String? get() = subject
internal val StudyPlanItem.minutes: Int get() = estimatedMinutes
internal val StudyPlanItem.type: String get() = "learn"

internal val MistakeEntry.count: Int get() = occurrenceCount

internal val MemoryUnit.kind: String get() = category
internal val MemoryUnit.hidden: Boolean get() = hiddenFromTutor
internal val MemoryUnit.pendingCorrection: Boolean get() = correctionPending
internal val MemoryUnit.isGoal: Boolean get() = isMetaGoal
internal val MemoryUnit.content: String get() = contentSummary
internal val MemoryUnit.reason: String? get() = helpsBy

internal val ScanSummary.questionText: String get() = extractedProblem
internal val ScanSummary.chapter: String? get() = conceptName

/** The gap's marks: those at stake, and the share of them the learner's ability already covers. */
internal val GapItem.totalMarks: Float get() = marksAtStake
internal val GapItem.masteredMarks: Float get() =
    if (requiredTheta > 0f) marksAtStake * (currentTheta / requiredTheta).coerceIn(0f, 1f) else marksAtStake

internal fun TutorChatStore.clear() = reset()

/** A gap's evidence (its items' texts, one a line) as a Text. */
@Composable
internal fun Text(evidence: List<*>, color: Color, fontSize: TextUnit) =
    Text(evidence.joinToString("\n") { (it as? Map<*, *>)?.values?.joinToString(" ") ?: it.toString() }, color = color, fontSize = fontSize)
