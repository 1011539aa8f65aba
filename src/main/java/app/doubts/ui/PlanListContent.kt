package app.doubts.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import app.plan.ui.PlanComposables
import app.theme.AppColors
import com.beltedex.shared.repository.PlanRecordExam
import com.beltedex.shared.repository.ScopeTree

/**
 * The exam-scope editor's list, over the states in loadPlanAndScope's order: a checkbox per exam (the primary
 * one in [includePrimary], the others in [examChecks]), then a SubjectSummaryContent per subject of [tree], whose
 * subjects left out are in [subjectChecks] and concepts left out in [conceptIds], opened ones in [expanded].
 * Every change sets [changed], which shows the editor's bar until the next load. The headers and empty texts are
 * PlanItemComposables' holders of PlanComposables' bodies.
 */
@Suppress("UNCHECKED_CAST")
class PlanListContent(
    private val primaryExam: PlanRecordExam?, private val otherExams: List<PlanRecordExam>, private val tree: ScopeTree?,
    includePrimary: MutableState<*>, changed: MutableState<*>, examChecks: MutableState<*>,
    subjectChecks: MutableState<*>, expanded: MutableState<*>, conceptIds: MutableState<*>,
    @Suppress("unused") private val variant: Int,
) : (LazyListScope) -> Unit {
    private val includePrimary = includePrimary as MutableState<Boolean>
    private val changed = changed as MutableState<Boolean>
    private val examChecks = examChecks as MutableState<Set<Int>>
    private val subjectChecks = subjectChecks as MutableState<Set<String>>
    private val expanded = expanded as MutableState<Set<String>>
    private val conceptIds = conceptIds as MutableState<Set<String>>

    override fun invoke(scope: LazyListScope) {
        val exams = listOfNotNull(primaryExam) + otherExams
        scope.item { app.plan.ui.PlanItemComposables.ITEM_ROW.invoke(this, currentComposer, 0) }
        if (exams.isEmpty()) scope.item { app.plan.ui.PlanItemComposables.ITEM_FOOTER.invoke(this, currentComposer, 0) }
        scope.items(exams) { exam ->
            val checked = if (exam === primaryExam) includePrimary.value else exam.examId in examChecks.value
            app.plan.ui.ExamItem(exam, checked, { on ->
                if (exam === primaryExam) includePrimary.value = on
                else examChecks.value = if (on) examChecks.value + exam.examId else examChecks.value - exam.examId
                changed.value = true
            }, if (exam === primaryExam) "primary" else null)
        }
        val subjects = tree?.subjects.orEmpty()
        scope.item { app.plan.ui.PlanItemComposables.ITEM_BADGE.invoke(this, currentComposer, 0) }
        if (subjects.isEmpty()) scope.item { app.plan.ui.PlanItemComposables.ITEM_MENU.invoke(this, currentComposer, 0) }
        scope.items(subjects) { subject ->
            // The first commit's plan-scope card (SubjectSummaryContent): its include switch, "n things to learn" (or
            // "n of m things included", "Excluded"), View list, and the concepts' checks when open.
            val concepts = subject.topics.flatMap { it.concepts.orEmpty() }
            val ids = concepts.map { it.conceptId }
            val kept = ids.filterNot { it in conceptIds.value }.toSet()
            app.plan.ui.SubjectSummaryContent(
                subject.subjectId in expanded.value, ids.size, subject.subjectId in subjectChecks.value,
                { on: Any? ->
                    if (on == true) {
                        subjectChecks.value = subjectChecks.value - subject.subjectId
                        conceptIds.value = conceptIds.value - ids.toSet()
                    } else subjectChecks.value = subjectChecks.value + subject.subjectId
                    changed.value = true
                    Unit
                },
                AppColors.current,
                {
                    expanded.value = if (subject.subjectId in expanded.value) expanded.value - subject.subjectId
                    else expanded.value + subject.subjectId
                    Unit
                },
                subject, kept.size, concepts, kept,
                { concept: Any?, on: Any? ->
                    val conceptId = (concept as com.beltedex.shared.repository.ScopeConcept).conceptId
                    conceptIds.value = if (on == true) conceptIds.value - conceptId else conceptIds.value + conceptId
                    changed.value = true
                    Unit
                },
            ).invoke(currentComposer, 0)
        }
    }
}
