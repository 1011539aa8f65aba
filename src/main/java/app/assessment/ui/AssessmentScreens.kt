/*
 * Builds the study app's assessment and planning screens in Jetpack Compose. These include the
 * plan home and its header, the study-plan and weak-topic lists, assessment results, mock-exam and
 * quiz settings, the score predictor, the weekly schedule, mastery practice and the prediction
 * dashboard, plus small parsing and formatting helpers. Each screen keeps its state in remembered
 * MutableState values and starts loading in LaunchedEffect blocks keyed on its route arguments. It
 * passes those states to helper lambdas that write results back, and recomposition then redraws
 * from them. AssessmentScreens gathers the entry points that navigation and Java-side lambdas
 * call; several take an explicit Composer and changed mask and run a composable lambda inside the
 * caller's composition. Where untyped states are cast back to their types, the code relies on the
 * loaders storing exactly those types.
 */
package app.assessment.ui

import app.plan.ui.GoalLoader
import app.plan.ui.ReadinessCardContent
import app.plan.ui.ReviewScreenLambda
import app.theme.AppTheme
import app.theme.DividerSizes
import app.tutor.ui.TutorScreenLambda2
import app.ui.showcase.ShowcaseComponents
import com.beltedex.shared.model.DailyBrief
import com.beltedex.shared.model.Goal
import java.text.SimpleDateFormat
import java.util.Locale
import o4.ParsableByteArray
import ma.d_2
import app.theme.BelteDexColors
import androidx.compose.foundation.layout.ColumnScope
import app.plan.ui.masteredConcepts
import app.plan.ui.practiceRoute
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import java.time.LocalDate
import java.time.ZoneOffset
import app.plan.ui.DayScheduleContent
import app.plan.ui.ScheduleLazyColumnLambda
import app.plan.ui.PlanItemRenderer
import app.plan.ui.ScheduleComposables
import app.plan.ui.ScopeDialogAction
import androidx.compose.runtime.Composer
import com.beltedex.shared.model.Recommendation
import app.review.ReviewComponents
import app.assessment.ui2.RecommendationCard
import app.theme.mutedTextColor
import app.theme.cardBorderColor
import app.theme.cardColor
import app.theme.backgroundColor
import androidx.compose.runtime.currentComposer
import w0.q1_2
import t0.la_2
import v.a2_2
import v.v1_2
import k1.r_2
import k1.o_2
import w0.l1_2
import w0.q_2
import w0.m_2
import androidx.compose.material3.ShapeDefaults
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import android.text.Spanned
import android.text.SpannableStringBuilder
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableIntState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Calculate
import androidx.compose.material.icons.outlined.Computer
import androidx.compose.material.icons.outlined.EventNote
import androidx.compose.material.icons.outlined.Science
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.material3.OutlinedButton
import app.notebook.ui.ScreenButtonSlots
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import app.assessment.ui2.ScoreCard
import com.beltedex.shared.model.ScoreProjection
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import com.beltedex.shared.util.MathDisplay
import app.assessment.ui2.loadQuizTopics
import app.assessment.ui2.QuestionPanel
import app.assessment.ui2.SessionTopBarActions
import app.assessment.ui2.QuestionFooter
import app.assessment.ui2.PracticeSessionStarter
import app.assessment.ui2.GoalLoadCoroutine
import app.results.ProjectedScoreLoader
import app.results.HeaderContent
import app.results.ProjectedTask
import app.results.ResultsListContent
import app.results.LocalTargetScore
import planner.TaskController
import ui.ScreenModel
import com.beltedex.shared.model.QuizTopicSubject
import androidx.compose.material3.AlertDialog
import com.beltedex.shared.repository.PlanRecord
import com.beltedex.shared.repository.PlanScheduleItem
import com.beltedex.shared.repository.PlanScheduleWeek
import androidx.compose.runtime.mutableLongStateOf
import app.assessment.ui2.PracticeOptionCardContent
import app.assessment.ui2.pollGapReady
import com.beltedex.shared.repository.GapInfo
import app.assessment.ui2.StartPracticeAction
import app.assessment.ui2.ResetStateAction
import app.results.SubjectItemContent
import app.results.ScoreSummaryContent
import app.assessment.ui2.ThemeStyles
import app.assessment.ui2.PracticeHintContent
import app.assessment.ui2.AnswerResultHandler
import app.assessment.ui2.StartSessionAction
import app.navigation.routes.HubSessionCoroutine
import com.beltedex.shared.repository.PracticeHint
import com.beltedex.shared.model.GapItem
import com.beltedex.shared.model.TutorAction
import com.beltedex.shared.repository.PracticeAnswerResult
import com.beltedex.shared.repository.PracticeOption
import com.beltedex.shared.repository.PracticeQuestion
import com.beltedex.shared.repository.PracticeSummary
import com.beltedex.shared.model.GradeResult
import androidx.compose.animation.core.Animatable
import app.quiz.GradeResultCard
import app.quiz.PracticeMode
import app.quiz.PracticeQuestionCard
import app.quiz.MasteryConfetti
import app.quiz.MasteryStreakTrack
import app.quiz.ResultSummaryCard
import app.quiz.playGradeFeedback
import com.beltedex.shared.repository.PracticeSession
import app.assessment.ui2.ExamSettingsSection
import app.assessment.ui2.RebaseResultContent
import app.assessment.ui2.resultsSummaryItem
import app.navigation.routes.AppScreens
import app.repo.BelteDexRepo
import com.beltedex.shared.model.AssessmentResultQuestion
import com.beltedex.shared.model.AssessmentResults
import com.beltedex.shared.model.RebaseResult
import com.beltedex.shared.store.PredictionStore
import app.theme.AppColors
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.border
import app.ui.compose.DashboardSection
import app.theme.AppShapes
import app.theme.Dimens
import app.theme.LocalThemeColors
import app.theme.ThemeColors
import app.ui.common.CardShape
import app.ui.model.SurfaceTone
import app.ui.widgets.RevealContainer
import app.ui.widgets.TonedCard
import com.beltedex.shared.repository.ScopeConcept
import com.beltedex.shared.repository.ScopeTree
import com.beltedex.shared.repository.ScopeSubject
import com.beltedex.shared.repository.StudyPlan
import com.beltedex.shared.repository.ExamReadiness
import com.beltedex.shared.repository.WeakTopic
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import com.beltedex.shared.repository.StudyPlanConcept
import com.beltedex.shared.repository.SubjectReadiness
import app.ui.compose.l_2
import app.ui2.i2_2
import e1.i_2
import app.audio.callback.g_2
import app.assessment.ui2.w1_2
import t0.i7_2
import v.c0_2
import v.t_2
import v.u_2
import kotlin.time.DurationUnit
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.Duration
import kotlin.math.roundToLong
import java.util.Collections
import app.ui.layout.ContentLayoutMeasurePolicy
import app.callbacks.v_2
import app.layout.tutorScopeMeasurePolicy
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.material3.Snackbar
import app.concept.ui.PrivacyScreenLambda
import app.dispatch.TutorScreenContent
import app.doubts.ui.PlanScreenLambda
import app.plan.ui.PlanLoadContinuation
import app.plan.ui.PlanScreenContent
import app.tutor.ui.ValueAnimTask

var imageCache: r1.f_2? = null
var graphicsCache: r1.b_2? = null
var drawingCache: t1.b_2? = null
var iconCache: ImageVector? = null
var secondIconCache: ImageVector? = null
var thirdIconCache: ImageVector? = null

/**
 * Frames ItemList in a full-width card with 12 dp corners and a 1 dp border. The three arguments
 * reach ItemList unchanged, only reordered to selectedIndex, onSelect, items.
 */
@Composable
fun ItemListCard(
    items: List<Any>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground),
        border = BorderStroke(1.dp, AppColors.border),
    ) {
        ItemList(selectedIndex, onSelect, items)
    }
}

// Study plan
@Composable
fun PhaseList(
    plan: StudyPlan,
    onConceptClick: (Int, StudyPlanConcept) -> Unit,
    index: Int,
) {
    // The 20 dp padding comes after verticalScroll in the modifier chain, so it scrolls with the
    // content instead of framing a fixed viewport; the background sits outside the scroll and
    // fills the whole screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background)
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // An empty phase list shows only the icon and message; the trailing 20 dp spacer at the
        // end of the column still follows it.
        if (plan.phases.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxWidth().height(200.dp),
                contentAlignment = Alignment.Center,
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(
                        Icons.Outlined.EventNote,
                        contentDescription = null,
                        modifier = Modifier.size(48.dp),
                        tint = AppColors.textMuted.copy(alpha = 0.5f),
                    )
                    Spacer(Modifier.height(12.dp))
                    Text("No study plan available yet", color = AppColors.textMuted)
                }
            }
        } else {
            // The summary card counts phases only, so a phase with no concepts still adds to this
            // number but draws nothing below its title.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = CardShape,
                colors = CardDefaults.cardColors(containerColor = AppColors.accent.copy(alpha = 0.1f)),
                border = BorderStroke(1.dp, AppColors.accent.copy(alpha = 0.25f)),
            ) {
                Column(Modifier.padding(16.dp)) {
                    Text(
                        "${plan.phases.size} phases",
                        fontWeight = FontWeight.Bold,
                        color = AppColors.textPrimary,
                    )
                }
            }
            // Priority strings match exactly and case-sensitively: "high" gives danger, "medium"
            // warning, and anything else, including "High" or an empty string, falls to success.
            // Phases are numbered from 1, so the third phase reads "3. name".
            plan.phases.forEachIndexed { i, phase ->
                val prioColor = when (phase.priority) {
                    "high" -> AppColors.danger
                    "medium" -> AppColors.warning
                    else -> AppColors.success
                }
                Text(
                    "${i + 1}. ${phase.name}",
                    color = AppColors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
                // Every concept card reports PhaseList's index argument, not the phase position i,
                // together with the tapped concept, so the same index reaches onConceptClick from
                // every card on the screen.
                phase.concepts.forEach { concept ->
                    Card(
                        onClick = { onConceptClick(index, concept) },
                        modifier = Modifier.fillMaxWidth().padding(start = 16.dp),
                        shape = CardShape,
                        colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground),
                        border = BorderStroke(1.dp, AppColors.border),
                    ) {
                        Row(
                            modifier = Modifier.padding(12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The 8 dp dot takes the phase's priority colour, so all concepts of
                            // one phase share a colour.
                            Box(Modifier.size(8.dp).background(prioColor, CircleShape))
                            Spacer(Modifier.width(8.dp))
                            Text(concept.conceptName, color = AppColors.textPrimary)
                        }
                    }
                }
            }
        }
        Spacer(Modifier.height(20.dp))
    }
}

@Composable
fun SubjectReadinessRow(
    readiness: SubjectReadiness,
    appColors: AppColors,
) {
    // The score is taken as a fraction: 0.42 becomes 42. Values outside 0..1 clamp, so 1.3 shows
    // 100 and -0.1 shows 0.
    val pct = (readiness.score * 100f).coerceIn(0f, 100f)
    // Thresholds are tested top-down on the clamped percentage: 70 or more is success, 40 to under
    // 70 warning, 1 to under 40 danger, and below 1 (including exactly 0) the theme's disabled
    // colour. For example, 0.69 gives 69 and warning.
    val barColor = when {
        pct >= 70f -> AppColors.success
        pct >= 40f -> AppColors.warning
        pct >= 1f -> AppColors.danger
        else -> appColors.disabled
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            subjectIcon(readiness.name),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = appColors.textSecondary,
        )
        Spacer(Modifier.width(Dimens.small))
        // A blank name shows "Untitled", but the icon at the start of the row still gets the raw
        // name from subjectIcon, so a blank subject gets the fallback icon.
        Text(
            readiness.name.ifBlank { "Untitled" },
            modifier = Modifier.weight(1f),
            color = appColors.textPrimary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelMedium,
        )
        // A fixed 64 dp by 4 dp track. The inner bar fills pct/100 of its width and starts at the
        // left because of CenterStart; 42 percent fills about 27 dp.
        Box(
            modifier = Modifier
                .width(64.dp)
                .height(4.dp)
                .clip(AppShapes.pill)
                .background(appColors.border.copy(alpha = 0.4f)),
            contentAlignment = Alignment.CenterStart,
        ) {
            Box(
                Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(pct / 100f)
                    .background(barColor)
            )
        }
        Spacer(Modifier.width(Dimens.small))
        // The label truncates instead of rounding: 69.9 shows "69%", while its colour (warning)
        // comes from the unrounded value. The 30 dp minimum width gives one-, two- and three-digit
        // labels the same slot, so the bars of stacked rows line up.
        Text(
            "${pct.toInt()}%",
            modifier = Modifier.widthIn(min = 30.dp),
            color = appColors.textSecondary,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

@Composable
fun ProgressStatCard(
    label: String,
    value: Float,
    current: Float,
    total: Float,
) {
    val colors = LocalThemeColors.current
    // A zero or negative total gives an empty bar instead of dividing by zero. Otherwise the ratio
    // clamps to 0..1, so 7 of 10 draws 0.7 and 12 of 10 draws a full bar. value is printed
    // separately and truncated, so 83.9 shows 83.
    val progress = if (total > 0f) (current / total).coerceIn(0f, 1f) else 0f
    TonedCard(tone = SurfaceTone.Surface) {
        Column(Modifier.padding(16.dp)) {
            Text(label, color = colors.textSecondary, style = MaterialTheme.typography.labelMedium)
            Text(
                value.toInt().toString(),
                color = colors.textPrimary,
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.height(8.dp))
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(Modifier.height(4.dp))
            Text(
                "${current.toInt()} / ${total.toInt()}",
                color = colors.textSecondary,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

@Composable
fun SubjectScopeCard(
    subject: ScopeSubject,
    selected: Boolean,
    expanded: Boolean,
    selectedConceptIds: Set<String>,
    onSelectedChange: (Boolean) -> Unit,
    onExpandToggle: () -> Unit,
    onConceptToggle: (String, Boolean) -> Unit,
) {
    val colors = LocalThemeColors.current
    // Concepts that carry marks or questions
    val concepts = remember(subject) {
        // Recomputed only when subject changes by equality. Concepts with neither marks nor
        // questions never appear, either in the rows or in the total shown in the header.
        subject.topics.flatMap { it.concepts }.filter { it.tuCount > 0 || it.itemCount > 0 }
    }
    val total = concepts.size
    // A selected subject counts every listed concept as chosen, whatever selectedConceptIds holds.
    // Otherwise unselected counts listed concepts missing from the set: with 5 concepts and 2 of
    // their ids in the set, unselected is 3 and the header reads "2 / 5". Ids in the set that
    // match no listed concept change nothing.
    val unselected = if (selected) 0 else concepts.count { it.conceptId !in selectedConceptIds }
    Surface(
        shape = RoundedCornerShape(14.dp),
        color = if (selected) colors.selectedSurface else colors.surface,
        border = BorderStroke(1.dp, colors.border),
    ) {
        Column(Modifier.padding(14.dp)) {
            // Tapping anywhere on the header row toggles expansion, while the checkbox inside it
            // has its own handler that selects or clears the whole subject.
            Row(
                modifier = Modifier.fillMaxWidth().clickable(onClick = onExpandToggle),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Checkbox(checked = selected, onCheckedChange = onSelectedChange)
                Text(
                    subject.name,
                    modifier = Modifier.weight(1f),
                    color = colors.textPrimary,
                    fontWeight = FontWeight.SemiBold,
                )
                Text(
                    "${total - unselected} / $total",
                    color = colors.textSecondary,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            // A collapsed card draws no concept rows. While the subject is selected every row
            // shows checked, yet its checkbox still reports a toggle through onConceptToggle with
            // the concept id and the new value.
            if (expanded) {
                concepts.forEach { concept ->
                    val checked = selected || concept.conceptId in selectedConceptIds
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(
                            checked = checked,
                            onCheckedChange = { onConceptToggle(concept.conceptId, it) },
                        )
                        Text(concept.name, color = colors.textPrimary)
                    }
                }
            }
        }
    }
}

@Composable
fun ConceptCards(
    concepts: List<ScopeConcept>,
) {
    // Returns before RevealContainer for an empty list, so nothing at all is added to the layout,
    // not even the reveal wrapper.
    if (concepts.isEmpty()) return
    val colors = LocalThemeColors.current
    RevealContainer(delayMillis = 100) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            concepts.forEach { concept ->
                Text(concept.name, color = colors.textPrimary)
                // Both counts are printed raw, zeros included, e.g. "3 marks • 0 questions".
                Text(
                    "${concept.tuCount} marks • ${concept.itemCount} questions",
                    color = colors.textSecondary,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}

/**
 * Matching uses the lowercased name, and the first passing branch wins, so order matters.
 * "Physical Chemistry" hits "chem" before "phys" and gets the science icon, and "Computer Science"
 * hits "science" before "comput". A name that matches no key, including an empty one, gets the
 * final fallback icon.
 */
fun subjectIcon(subject: String): ImageVector {
    val lowered = subject.lowercase()
    return when {
        lowered.contains("math") -> Icons.Outlined.Calculate
        lowered.contains("chem") || lowered.contains("science") || lowered.contains("biolog") -> Icons.Outlined.Science
        lowered.contains("phys") -> q0.d_2.k()
        lowered.contains("comput") || lowered.contains("digital") -> Icons.Outlined.Computer
        else -> r0.b_2.L()
    }
}

/**
 * Loads the active plan and then the scope tree, one after the other, and turns the tree's scope
 * overrides into the screen's check states. isLoading is true for the whole call and false
 * afterwards in every outcome. error is cleared first and set only on failure. A failure partway
 * leaves earlier writes in place, so plan may be new while scopeTree and the checks keep their old
 * values.
 */
suspend fun loadPlanAndScope(
    repo: BelteDexRepo,
    isLoading: MutableState<Boolean>,
    error: MutableState<String?>,
    plan: MutableState<PlanRecord?>,
    scopeTree: MutableState<ScopeTree?>,
    includePrimary: MutableState<Boolean>,
    includedExamChecks: MutableState<Set<Int>>,
    includedSubjectChecks: MutableState<Set<String>>,
    includedConceptIds: MutableState<Set<String>>,
    scopeJustLoaded: MutableState<Boolean>,
) {
    isLoading.value = true
    error.value = null
    try {
        // The plan is written before the tree is fetched, so a fetchScopeTree failure still leaves
        // the new plan in state.
        val planResp = repo.getActivePlans()
        plan.value = planResp.plan
        val tree = repo.fetchScopeTree()
        scopeTree.value = tree
        val scope = tree?.scopeOverrides
        val active = planResp.plan
        val primary = active?.exams?.firstOrNull { it.isPrimary }
        // Excluded exam ids arrive as strings, and any that don't parse as Int are dropped: ["12",
        // "x"] yields {12}. A null override gives an empty set, so nothing is excluded.
        val excluded =
            (scope?.excludeExamIds ?: emptyList())
                .mapNotNull { it.toIntOrNull() }
                .toSet()
        // With no primary exam the flag is true. Otherwise it is true only when the primary's id
        // is not in the excluded set.
        includePrimary.value = primary == null || !excluded.contains(primary.examId)
        // Holds the ids of non-primary exams that are not excluded; with no active plan or no
        // exams it is empty. Example: exams 1 (primary), 2 and 3 with 3 excluded give {2}.
        includedExamChecks.value =
            active
                ?.exams
                ?.filter { !it.isPrimary && !excluded.contains(it.examId) }
                ?.map { it.examId }
                ?.toSet()
                ?: emptySet()
        val allSubjects = tree?.subjects?.map { it.subjectId } ?: emptyList()
        val explicitSubjects = (scope?.includeSubjectIds ?: emptyList()).toSet()
        // Receives the tree's subjects that are outside the explicit include list, not the ones in
        // it: subjects A, B, C with include [A] give {B, C}. An empty include list gives an empty
        // set, and so does a null tree.
        includedSubjectChecks.value =
            when {
                explicitSubjects.isNotEmpty() ->
                    allSubjects.filterNot { explicitSubjects.contains(it) }.toSet()
                else -> emptySet()
            }
        // Receives the override's excluded concept ids as they are, so despite its name this state
        // holds exclusions. Duplicate ids collapse in the set.
        includedConceptIds.value = (scope?.excludeConceptIds ?: emptyList()).toSet()
        // Written only on success, after every other state, so a failed load leaves this flag as
        // it was.
        scopeJustLoaded.value = false
    } catch (e: Exception) {
        // Any Exception from either repository call lands here. One without a message gets the
        // fixed fallback text.
        error.value = e.message ?: "Failed to load your plan."
    } finally {
        isLoading.value = false
    }
}

/** The screens and parts that the navigation graphs and the screens' lambdas call under this name. */
object AssessmentScreens {

    // ── Plan home ──

    /**
     * The Plan tab's body (ScreenContentLambda case 3, ScreenContentComposable) in the form it is called: the
     * goal's id, a route to open, and the plan's places as ScreenRoutes; hands on to HomeContent.
     */
    @JvmStatic
    @Composable
    fun HomeContent(
        userId: Int,
        onNavigate: (String) -> Unit,
        onOpenScorePredictor: ea.a_2,
        onEditPlan: ea.a_2,
        onOpenSchedule: ea.a_2,
        onOpenDoubts: ea.a_2,
        onOpenAssignments: ea.a_2,
        onOpenDiscussions: ea.a_2,
        onOpenAnnouncements: ea.a_2,
        onOpenLibrary: ea.a_2,
        modifier: Modifier?,
    ) {
        // userId becomes HomeContent's reloadKey, so a different id reruns the goal loader.
        // onNavigate fills onStartNext, and onOpenSchedule fills the onOpenProgress slot. Each
        // ea.a_2 is wrapped in a lambda that invokes it, and a null modifier falls back to
        // Modifier.
        app.assessment.ui.HomeContent(
        userId, onNavigate, { onOpenScorePredictor() }, { onEditPlan() }, { onOpenSchedule() }, { onOpenDoubts() },
        { onOpenAssignments() }, { onOpenDiscussions() }, { onOpenAnnouncements() }, { onOpenLibrary() }, modifier ?: Modifier,
        )
    }

    /** ExamItem as its restart lambda calls it: the plan scope's exam row (PlanItemCards). */
    @JvmStatic
    @Composable
    fun ExamItem(exam: com.beltedex.shared.repository.PlanRecordExam, selected: Boolean, onToggle: ea.c_2, badge: String?) =
        app.plan.ui.ExamItem(exam, selected, { onToggle.invoke(it) }, badge)

    /** TopicConceptList as its restart lambda calls it (TopicConceptListView). */
    @JvmStatic
    @Composable
    fun TopicConceptList(subject: com.beltedex.shared.repository.ScopeSubject, expanded: Boolean, enabled: Boolean,
        selected: Set<*>, onToggle: ea.c_2, onExpand: ea.a_2, trailing: ea.e_2) =
        TopicConceptListView(subject, expanded, enabled, selected, { onToggle.invoke(it) }, { onExpand.invoke() }, trailing)

    /** GoalHeader as ReviewScreenLambda calls it: the readiness list untyped, the actions as plain functions. */
    @JvmStatic
    fun GoalHeader(
        goal: Goal?, list: List<*>?, compact: Boolean, onEditPlan: Function0<*>, onOpenDetails: Function0<*>,
        projection: ScoreProjection?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) {
        // The typed GoalHeader is called inside a composable lambda. List entries that are not
        // SubjectReadiness are dropped, and a null list becomes empty.
        val content: @Composable () -> Unit = {
            GoalHeader(goal, list.orEmpty().filterIsInstance<SubjectReadiness>(), compact, { onEditPlan() }, { onOpenDetails() }, projection)
        }
        // A @Composable lambda is invoked with a Composer and a changed value, so casting it to
        // Function2 lets this plain function run it inside the caller's composition at this point.
        // This function's own changed argument is not passed on; 1 is passed instead.
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }

    /** ConceptCards as ReviewScreenLambda calls it, with the list untyped: the scope concepts in it. */
    @JvmStatic
    fun ConceptCards(list: List<*>?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        // A null list becomes empty and anything other than ScopeConcept is dropped; an empty
        // result then draws nothing, because ConceptCards returns early.
        val content: @Composable () -> Unit = { ConceptCards(list.orEmpty().filterIsInstance<ScopeConcept>()) }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }

    /**
     * The goal's items on the plan home: a card per weak topic of the goal's exam (its concept and mastery level,
     * as WeakTopicsSection draws them) that opens the concept's practice through [onItemClick].
     */
    @JvmStatic
    fun GoalItemsSection(@Suppress("UNUSED_PARAMETER") changed: Int, onItemClick: Function1<Any?, Any?>, list: List<*>?, composer: Composer) {
        // Only WeakTopic entries are drawn, one card each, spaced 8 dp apart. A tap passes the
        // route that practiceRoute builds from the topic's concept id, node id and concept name to
        // onItemClick, and the return value is ignored.
        val content: @Composable () -> Unit = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                list.orEmpty().filterIsInstance<WeakTopic>().forEach { topic ->
                    Card(
                        onClick = { onItemClick(practiceRoute(topic.conceptId, topic.nodeId, topic.conceptName)) },
                        modifier = Modifier.fillMaxWidth(),
                        colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground),
                        border = BorderStroke(1.dp, AppColors.border),
                    ) { app.ui.compose.l_2(topic, 14).invoke(this) }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }

    // ── Weak Topics ──

    // Readiness card, then one clickable card per weak topic, or a placeholder card when there are none.
    @JvmStatic
    fun WeakTopicsSection(
        weakTopics: List<WeakTopic>,
        readiness: ExamReadiness,
        onTopicClick: g_2,
        examId: Int,
        composer: m_2,
        changed: Int,
    ) {
        // Casts composer and drives the restart group, the layout node and the remembered slots by
        // hand, so callers pass the Composer and the changed mask themselves.
        val composerImpl = composer as q_2
        composerImpl.startRestartGroup(635412067)
        // Each parameter gets two bits in dirty. 4, 32, 256 and 2048 mark weakTopics, readiness,
        // onTopicClick and examId as changed; 2, 16, 128 and 1024 mark them as unchanged. The
        // instance checks compare by identity, so a new but equal list counts as changed.
        val dirty = changed or (if (composerImpl.changedInstance(weakTopics)) 4 else 2) or
            (if (composerImpl.changedInstance(readiness)) 32 else 16) or
            (if (composerImpl.changedInstance(onTopicClick)) 256 else 128) or
            (if (composerImpl.changed(examId)) 2048 else 1024)
        // 0x493 keeps bits 0, 1, 4, 7 and 10. The masked value equals 1170 (0x492) only when all
        // four unchanged bits are set and bit 0 is clear. With nothing changed, dirty contains
        // 2|16|128|1024 = 1170, so the body is skipped whenever the composer allows skipping.
        if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val fillMaxSize: c0_2 = a2_2.c
            val sectionShape: c0.d_2 = w1_2.a
            val scrolledModifier: r_2 = p.o_2.s(
                p.o_2.f(fillMaxSize, ThemeColors.background(composerImpl), r1.c0_2.b),
                p.o_2.r(composerImpl),
                true
            )
            // The same 20 feeds three calls below: the scrolled modifier, the column arrangement
            // and the trailing spacer. Changing it changes all three together.
            val spacing = 20f
            val paddedModifier: r_2 = v.c_2.z(scrolledModifier, spacing)
            val columnPolicy: u_2 = t_2.a(v.i_2.h(spacing), k1.c_2.u, composerImpl, 6)
            val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val localMap: l1_2 = composerImpl.currentCompositionLocalMap
            val materialized: r_2 = k1.a_2.c(paddedModifier, composerImpl)
            val nodeFactory: k2.f_2 = k2.g_2.b
            // The layout node is created only while inserting and reused on later passes. Every
            // child emitted until endNode below becomes part of it.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            w0.r_2.I(k2.g_2.f, columnPolicy, composerImpl)
            w0.r_2.I(k2.g_2.e, localMap, composerImpl)
            w0.r_2.y(composerImpl, compositeKeyHash, k2.g_2.g)
            w0.r_2.E(composerImpl, k2.g_2.h)
            w0.r_2.I(k2.g_2.d, materialized, composerImpl)
            val baseModifier: o_2 = o_2.a
            val fullWidth: r_2 = a2_2.e(baseModifier, 1.0f)
            val cardShape: c0.d_2 = w1_2.a
            val cardColors: androidx.compose.material3.CardColors = i7_2.r(ThemeColors.surface(composerImpl), composerImpl, 0)
            val borderWidth = 1f
            // The readiness card is always drawn first, before either branch, whether or not there
            // are weak topics.
            i7_2.d(
                fullWidth, cardShape, cardColors, null,
                p.o_2.a(ThemeColors.border(composerImpl), borderWidth),
                i_2.c(-1195045813, l_2(readiness, 13), composerImpl), composerImpl,
                196662, 8
            )
            // The two branches open replace groups with different keys. Switching between an empty
            // and a non-empty list therefore replaces one branch's slots with the other's instead
            // of reusing them.
            if (!weakTopics.isEmpty()) {
                composerImpl.startReplaceGroup(-1194446677)
                val titleSize = f2.f_2.T(18)
                val titleWeight: androidx.compose.ui.text.font.FontWeight = z2.u_2.s
                la_2.b(
                    "Weak Topics", null, ThemeColors.textPrimary(composerImpl), titleSize, null, titleWeight, null,
                    0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 1597446, 0, 262058
                )
                // Each topic's click lambda lives in that topic's own group. It is rebuilt when
                // the topic instance, onTopicClick or examId changed; otherwise the remembered
                // lambda is reused.
                for (topic in weakTopics) {
                    composerImpl.startReplaceGroup(-664189978)
                    // 0x380 isolates onTopicClick's three bits, where 256 means changed; 0x1c00
                    // does the same for examId, where 2048 means changed.
                    val callbackChanged = (dirty and 0x380) == 256
                    val invalid = composerImpl.changedInstance(topic) or callbackChanged or ((dirty and 0x1c00) == 2048)
                    var cached: Any? = composerImpl.rememberedValue()
                    if (invalid || cached === w0.l_2.a) {
                        cached = cb.t_2(onTopicClick, examId, 2, topic)
                        composerImpl.updateRememberedValue(cached)
                    }
                    val onClick = cached as ea.a_2
                    composerImpl.endReplaceGroup()
                    i7_2.c(
                        onClick, a2_2.e(baseModifier, 1.0f), false, w1_2.a,
                        i7_2.r(ThemeColors.surface(composerImpl), composerImpl, 0), null,
                        p.o_2.a(ThemeColors.border(composerImpl), borderWidth),
                        i_2.c(-1261038679, l_2(topic, 14), composerImpl), composerImpl,
                        100666416, 164
                    )
                }
                composerImpl.endReplaceGroup()
            } else {
                // With no weak topics, a card filled with the accent colour at 10 percent alpha
                // and bordered at 25 percent takes the list's place.
                composerImpl.startReplaceGroup(-1191511907)
                i7_2.d(
                    a2_2.e(baseModifier, 1.0f), cardShape,
                    i7_2.r(r1.u_2.c(ThemeColors.accent(composerImpl), 0.1f), composerImpl, 0), null,
                    p.o_2.a(r1.u_2.c(ThemeColors.accent(composerImpl), 0.25f), borderWidth),
                    m8.n0_2.d, composerImpl, 196662, 8
                )
                composerImpl.endReplaceGroup()
            }
            v.c_2.h(a2_2.g(baseModifier, spacing), composerImpl)
            composerImpl.endNode()
        }
        // endRestartGroup returns a scope only when this call can recompose on its own. The block
        // registered with updateScope holds the original four arguments and changed, so a later
        // recomposition calls this function again with the same inputs.
        val scope: q1_2? = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(i2_2(weakTopics, readiness, onTopicClick, examId, changed))
        }
    }

    /**
     * An assessment's results (route assessment_results/{assessmentId}): the score ring with the
     * counts, how the score projection moved, the score by topic and each question with its
     * answer. Loading refreshes the student model and, for a numeric id, rebases the projection on
     * this assessment.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun ResultScreen(assessmentId: String, onBack: () -> Unit, repo: BelteDexRepo, onOpenDashboard: () -> Unit) {
        // These states live across recompositions. loading starts true, so the first frame shows
        // the spinner before the effect has run.
        val results = remember { mutableStateOf<AssessmentResults?>(null) }
        val rebase = remember { mutableStateOf<RebaseResult?>(null) }
        val error = remember { mutableStateOf<String?>(null) }
        val loading = remember { mutableStateOf(true) }
        // Runs once per assessmentId, in a fixed order: results first, then the student model
        // refresh, then the rebase, which needs a numeric id. "abc" skips the rebase and "42"
        // rebases on 42. A failure at any step stops the later ones and sets error.
        LaunchedEffect(assessmentId) {
            try {
                results.value = repo.fetchPracticeResults(assessmentId)
                val studentModel = AppScreens.studentModelStoreLazy.value
                studentModel.refresh()
                val numericId = assessmentId.toIntOrNull()
                if (numericId != null) {
                    val predictions = PredictionStore(repo, studentModel)
                    // The prediction store is destroyed in finally, so it is released even when
                    // the rebase throws; the exception still reaches the outer catch.
                    try {
                        rebase.value = predictions.rebaseFromAssessment(numericId)
                    } finally {
                        predictions.destroy()
                    }
                }
            } catch (e: Exception) {
                error.value = e.message ?: "Failed to load results"
            } finally {
                // loading turns false after success and failure alike, which takes the screen out
                // of the spinner branch.
                loading.value = false
            }
        }
        BackArrowScaffold("Results", onBack) { padding ->
            val data = results.value
            // Branches are tried in order: the spinner while loading, the error text when no
            // results arrived, and otherwise the list. If results arrived but a later step failed,
            // data is non-null and the list shows without the rebase card and without the error
            // message.
            when {
                loading.value -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
                data == null -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                    Text(error.value ?: "Failed to load results", color = AppColors.danger)
                }
                else -> LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(padding),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    resultsSummaryItem(data)
                    // The rebase card appears only when the rebase ran and returned a value.
                    rebase.value?.let { moved -> item { RebaseResultContent(moved) } }
                    if (data.performanceByTopic.isNotEmpty()) {
                        item { Text("By topic", fontWeight = FontWeight.Bold, color = AppColors.textPrimary) }
                        // Each topic row uses ProgressStatCard with the percentage as its big
                        // number and correct over total as the bar. 3 correct of 4 draws a 0.75
                        // bar and reads "3 / 4"; a topic with total 0 draws an empty bar.
                        items(data.performanceByTopic.entries.toList()) { (topic, performance) ->
                            ProgressStatCard(topic, performance.percentage, performance.correct.toFloat(), performance.total.toFloat())
                        }
                    }
                    if (data.questions.isNotEmpty()) {
                        item { Text("Questions", fontWeight = FontWeight.Bold, color = AppColors.textPrimary) }
                        itemsIndexed(data.questions) { index, question ->
                            ResultQuestionCard(index, question)
                        }
                    }
                    // Done calls onBack only. The outlined button below is the one that opens the
                    // dashboard.
                    item {
                        Button(onClick = onBack, modifier = Modifier.fillMaxWidth()) { Text("Done") }
                    }
                    // The session-end slot "Back to Dashboard" (ComposableHolderP's second) opens the dashboard route.
                    item { OutlinedButton(onOpenDashboard, Modifier.fillMaxWidth(), content = ScreenButtonSlots.backToDashboardContent) }
                }
            }
        }
    }

    /**
     * Mock exam settings (route mock_exam_config/{goalId}): ExamSettingsSection with the question
     * counts, time limits and difficulties to choose from; MockExamLauncher tries the exams of the
     * goal in turn (refreshGoalSteps lists them and takes the first) and hands the started assessment's id to
     * onStarted.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun GoalScreen(goalId: Int, onBack: () -> Unit, onStarted: (String) -> Unit, repo: BelteDexRepo) {
        val scope = rememberCoroutineScope()
        // The settings start at 20 questions, a time limit of 60, medium difficulty, shuffling on
        // and practice mode off. examId starts as goalId and examIds as empty until
        // refreshGoalSteps writes them.
        val questionCount = remember { mutableIntStateOf(20) }
        val timeLimit = remember { mutableStateOf<Int?>(60) }
        val difficulty = remember { mutableStateOf<String?>("medium") }
        val shuffle = remember { mutableStateOf(true) }
        val practiceMode = remember { mutableStateOf(false) }
        val error = remember { mutableStateOf<String?>(null) }
        val loading = remember { mutableStateOf(false) }
        val examId = remember { mutableIntStateOf(goalId) }
        val examIds = remember { mutableStateOf<List<Int>>(emptyList()) }
        // Reruns only when goalId changes, so the learner's picks in the states above survive
        // recomposition.
        LaunchedEffect(goalId) { app.navigation.routes.refreshGoalSteps(repo, goalId, examId, examIds) }
        BackArrowScaffold("Mock Exam", onBack) { padding ->
            ExamSettingsSection(
                padding, scope, repo, onStarted,
                listOf(10, 20, 30, 50), questionCount,
                listOf(15, 30, 60, 90), timeLimit,
                listOf("easy", "medium", "hard"), difficulty,
                shuffle, practiceMode, error, loading, examId, examIds,
            )
        }
    }

    /**
     * Score predictor (route score_predictor/{goalId}): the projected score with its range
     * (ScoreCard), the gaps that cost the most marks, and what the score would be with the chosen
     * gaps closed (ProjectedScoreLoader). Practice on a gap hands its concept id to onPracticeConcept.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun PracticeScreen(goalId: Int, onBack: () -> Unit, onPracticeConcept: (String) -> Unit, repo: BelteDexRepo) {
        // The store's projection, gaps and loading flows are collected into State, so each
        // emission recomposes this screen.
        val store = rememberPredictionStore(goalId) { repo }
        val projection = store.projection.collectAsState()
        val gaps = store.gaps.collectAsState()
        val loading = store.isLoading.collectAsState()
        // chosen holds the concept ids of the ticked gaps. ifClosed holds the what-if projection
        // for them and is cleared whenever the choice changes, so a shown result always belongs to
        // the ticked set.
        val chosen = remember { mutableStateOf<Set<String>>(emptySet()) }
        val ifClosed = remember { mutableStateOf<ScoreProjection?>(null) }
        val scope = rememberCoroutineScope()
        BackArrowScaffold("Score predictor", onBack) { padding ->
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                item {
                    ScoreCardFrame {
                        // The spinner shows only while loading and before any projection exists. A
                        // reload that already has a projection keeps showing the old card.
                        if (loading.value && projection.value == null) {
                            Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                                CircularProgressIndicator()
                            }
                        } else {
                            ScoreCard(projection, ifClosed, chosen)
                        }
                    }
                }
                // Each subject's projection (SubjectItemContent): its score now, and a bar of its projected score out of 100.
                val subjects = projection.value?.bySubject?.entries?.toList().orEmpty()
                items(subjects.size) { index -> SubjectItemContent(subjects, 100f).a(this, index, currentComposer, 0) }
                if (gaps.value.isNotEmpty()) {
                    item { Text("Biggest gaps", fontWeight = FontWeight.Bold, color = AppColors.textPrimary) }
                    items(gaps.value) { gap ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Checkbox(
                                checked = gap.conceptId in chosen.value,
                                onCheckedChange = { on ->
                                    chosen.value = if (on) chosen.value + gap.conceptId else chosen.value - gap.conceptId
                                    ifClosed.value = null
                                },
                            )
                            Column(Modifier.weight(1f)) {
                                Text(gap.conceptName, color = AppColors.textPrimary)
                                // String.format uses the default locale: 12.46 marks prints
                                // "12.5", or "12,5" in locales with a decimal comma.
                                Text(
                                    "${String.format("%.1f", gap.marksAtStake)} marks at stake · ${gap.estimatedMinutes} min",
                                    color = AppColors.textMuted,
                                    style = MaterialTheme.typography.labelSmall,
                                )
                            }
                            TextButton(onClick = { onPracticeConcept(gap.conceptId) }) { Text("Practice") }
                        }
                    }
                    item {
                        // The button is disabled while nothing is ticked. Each tap launches
                        // ProjectedScoreLoader with the current choice in this screen's coroutine
                        // scope, which is cancelled when the screen leaves composition.
                        Button(
                            onClick = { scope.launch { ProjectedScoreLoader(repo, goalId, chosen, ifClosed).invoke(this) } },
                            enabled = chosen.value.isNotEmpty(),
                            modifier = Modifier.fillMaxWidth(),
                        ) { Text("What if I close these?") }
                    }
                } else if (!loading.value) {
                    // Shown only when there are no gaps and no load is running; an empty list
                    // during loading shows nothing here.
                    item { Text("No gaps found yet.", color = AppColors.textMuted) }
                }
            }
        }
    }

    /**
     * Custom quiz settings (route quiz_config/{goalId}): loadQuizTopics finds the first exam of the
     * goal that has quiz topics and preselects its first topic; the learner picks topics, the
     * number of questions, the time limit and the difficulty in QuestionPanel's list, and its start
     * button (GeneratePlanAction) launches LoadAssessmentAction.startQuiz, which hands the new
     * quiz's id to onStarted.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
    @Composable
    @JvmStatic
    fun ProgressScreen(goalId: Int, onBack: () -> Unit, onStarted: (String) -> Unit, repo: BelteDexRepo) {
        // Defaults are 10 questions, no time limit, medium difficulty and practice mode on.
        // loading starts true because loadQuizTopics runs at once.
        val loading = remember { mutableStateOf(true) }
        val examId = remember { mutableIntStateOf(goalId) }
        val subjects = remember { mutableStateOf<List<QuizTopicSubject>>(emptyList()) }
        val selected = remember { mutableStateOf<Set<String>>(emptySet()) }
        val expandedSubjects = remember { mutableStateOf<Set<String>>(emptySet()) }
        val error = remember { mutableStateOf<String?>(null) }
        val questionCount = remember { mutableIntStateOf(10) }
        val timeLimit = remember { mutableStateOf<Int?>(null) }
        val difficulty = remember { mutableStateOf<String?>("medium") }
        val practiceMode = remember { mutableStateOf(true) }
        val starting = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        // Reruns on goalId. examId starts as goalId and is replaced by loadQuizTopics.
        LaunchedEffect(goalId) { loadQuizTopics(repo, goalId, loading, examId, subjects, selected, error) }
        BackArrowScaffold("Custom Quiz", onBack) { padding ->
            QuestionPanel(
                scope, repo, { onStarted(it as String) }, loading, selected as MutableState<Any?>,
                subjects as MutableState<Any?>, expandedSubjects as MutableState<Any?>, listOf(5, 10, 20, 30), questionCount,
                listOf("easy", "medium", "hard"), difficulty as MutableState<Any?>,
                listOf<Pair<String, Int?>>("None" to null, "10 min" to 10, "20 min" to 20, "30 min" to 30),
                timeLimit as MutableState<Any?>, practiceMode as MutableState<Any?>, error as MutableState<Any?>,
                starting as MutableState<Any?>, examId,
            ).invoke(padding, currentComposer, 0)
        }
    }

    /**
     * The plan's week (route plan_schedule): each day with its items, which can be pinned, skipped
     * or marked done; Rebuild asks first, replans around today and loads the week again.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun HubScreen(onBack: () -> Unit, repo: BelteDexRepo) {
        // planId, plan and week are untyped. The reads below cast plan to PlanRecord and week to
        // PlanScheduleWeek with as?, so any other value is treated as absent.
        val planId = remember { mutableStateOf<String?>(null) }
        val plan = remember { mutableStateOf<Any?>(null) }
        val week = remember { mutableStateOf<Any?>(null) }
        val error = remember { mutableStateOf<String?>(null) }
        val loading = remember { mutableStateOf(true) }
        val confirmRebuild = remember { mutableStateOf(false) }
        val showWeek = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        suspend fun reload() = UiHelpers.loadScheduleDetail(repo, planId, week, error, loading)
        // Runs once per entry into composition. The active plan is loaded first, which fills
        // planId, and then the week for it. The order matters because reload reads planId when it
        // is called.
        LaunchedEffect(Unit) {
            UiHelpers.loadActivePlan(repo, planId, plan, error, loading)
            reload()
        }
        // The bar title is the plan's exam name, or "Plan" when the name is blank or no plan is
        // loaded. The rebuild action appears only once a plan id is known.
        BackArrowScaffold((plan.value as? PlanRecord)?.examName?.ifBlank { null } ?: "Plan", onBack, actions = {
            if (planId.value != null) TextButton(onClick = { confirmRebuild.value = true }) {
                ScheduleComposables.DAY_HEADER.invoke(this, currentComposer, 0)
            }
        }) { padding ->
            val days = (week.value as? PlanScheduleWeek)?.days.orEmpty()
            // With no days, loading shows the spinner; otherwise the error text shows, or nothing
            // when there is no error. Days already on hand stay visible during a reload.
            when {
                loading.value && days.isEmpty() -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
                days.isEmpty() -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                    error.value?.let { Text(it, color = AppColors.textMuted) }
                }
                else -> Column(Modifier.fillMaxSize().padding(padding)) {
                    // Tab 0 holds today's items and tab 1 the week. Both tabs write showWeek,
                    // which also picks the list drawn below.
                    TabRow(selectedTabIndex = if (showWeek.value) 1 else 0) {
                        Tab(selected = !showWeek.value, onClick = { showWeek.value = false }) {
                            ScheduleComposables.ITEM_LIST.invoke(this, currentComposer, 0)
                        }
                        Tab(selected = showWeek.value, onClick = { showWeek.value = true }) {
                            ScheduleComposables.ITEM_SUMMARY.invoke(this, currentComposer, 0)
                        }
                    }
                    // Today is found by comparing each day's date string with the current UTC date
                    // in yyyy-MM-dd form. A day stored in another format, or under a local date
                    // that differs from UTC near midnight, finds no match, and the today tab is
                    // then empty.
                    val today = days.firstOrNull { it.date == LocalDate.now(ZoneOffset.UTC).toString() }?.items.orEmpty()
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // An error that arrives after the days loaded is shown at the top of the
                        // list, above the items.
                        error.value?.let { message -> item { Text(message, color = AppColors.danger) } }
                        // The week's days (ScheduleLazyColumnLambda kind 1), or today's items keyed by their id (kind 0),
                        // each as DayScheduleContent draws it, with pin, skip and complete.
                        if (showWeek.value) ScheduleLazyColumnLambda(week.value, scope, repo, planId as MutableState<Any?>, week, error as MutableState<Any?>, loading as MutableState<Any?>, 1).invoke(this)
                        else ScheduleLazyColumnLambda(today, scope, repo, planId as MutableState<Any?>, week, error as MutableState<Any?>, loading as MutableState<Any?>, 0).invoke(this)
                    }
                }
            }
        }
        // The dialog stays until dismissed or handled. ScopeDialogHost receives confirmRebuild
        // together with the plan id, week, error and loading states for its confirm action.
        if (confirmRebuild.value) {
            AlertDialog(
                onDismissRequest = { confirmRebuild.value = false },
                title = { ScheduleComposables.REBUILD_DIALOG.invoke(currentComposer, 0) },
                text = { ScheduleComposables.REARRANGE_DIALOG.invoke(currentComposer, 0) },
                confirmButton = {
                    app.plan.ui.ScopeDialogHost(0, repo, scope, confirmRebuild, planId, week, error, loading).invoke(currentComposer, 0)
                },
                dismissButton = {
                    TextButton(onClick = { confirmRebuild.value = false }) { ScheduleComposables.DAY_EMPTY.invoke(this, currentComposer, 0) }
                },
            )
        }
    }

    /** loadPlanAndScope as the plan editor's Java continuation calls it. */
    @JvmStatic
    suspend fun loadPlanAndScope(
        repo: BelteDexRepo,
        isLoading: MutableState<Boolean>,
        error: MutableState<String?>,
        plan: MutableState<PlanRecord?>,
        scopeTree: MutableState<ScopeTree?>,
        includePrimary: MutableState<Boolean>,
        includedExamChecks: MutableState<Set<Int>>,
        includedSubjectChecks: MutableState<Set<String>>,
        includedConceptIds: MutableState<Set<String>>,
        scopeJustLoaded: MutableState<Boolean>,
    ) = app.assessment.ui.loadPlanAndScope(
        repo, isLoading, error, plan, scopeTree, includePrimary, includedExamChecks,
        includedSubjectChecks, includedConceptIds, scopeJustLoaded,
    )


    /**
     * Shows a goal's study plan and weak topics in two tabs under a back bar. All of it is loaded
     * together by GoalLoadCoroutine, keyed on subjectId. Items in either tab call
     * onNavigateToPractice with the concept id, node id, exam id and concept name.
     */
    @Composable
    @JvmStatic
    fun ReadinessScreen(
        subjectId: Int,
        title: String,
        onBack: () -> Unit,
        onNavigateToPractice: (String, Int, Int, String) -> Unit,
        repo: BelteDexRepo
    ) {
        // The four result states are untyped and start with initial values: empty lists, an empty
        // StudyPlan, and an ExamReadiness whose subjectId is "loading". The loader replaces them,
        // and the casts further down assume it stores these same types.
        val weakTopics = remember { mutableStateOf<Any?>(emptyList<WeakTopic>()) }
        val plan = remember { mutableStateOf<Any?>(StudyPlan()) }
        val readiness = remember { mutableStateOf<Any?>(ExamReadiness(subjectId = "loading")) }
        val competitions = remember { mutableStateOf<Any?>(emptyList<Any>()) }
        val loadingState = remember { mutableStateOf(true) }
        val isLoading by loadingState
        val scope = rememberCoroutineScope()
        // This reruns when subjectId changes. GoalLoadCoroutine finds the goal's exam and loads
        // its weak topics, study plan, readiness and competitions; isLoading stays true until all
        // four have returned, and only then is the plan shown.
        LaunchedEffect(subjectId) {
            GoalLoadCoroutine(repo, subjectId, this, loadingState, weakTopics, plan, readiness, competitions).invoke()
        }
        val fillColor = ThemeColors.screenBackground()

        // Two tabs under the bar (the tab indicator and the divider are the dashboard's holders, ThemeStyles): the
        // study plan, and the readiness card with the weak topics (WeakTopicsSection); an item of either opens its
        // practice.
        val showPlan = remember { mutableStateOf(true) }
        BackArrowScaffold(title, onBack, containerColor = fillColor) { padding ->
            Column(modifier = Modifier.fillMaxSize().padding(padding)) {
                // selectedTabIndex and the indicator's tab position both follow showPlan: 0 for
                // the plan and 1 for weak topics.
                TabRow(
                    selectedTabIndex = if (showPlan.value) 0 else 1,
                    indicator = { Box(Modifier.tabIndicatorOffset(it[if (showPlan.value) 0 else 1])) { ThemeStyles.titleStyle.invoke(currentComposer, 0) } },
                    divider = { ThemeStyles.captionStyle.invoke(currentComposer, 0) },
                ) {
                    Tab(selected = showPlan.value, onClick = { showPlan.value = true }, text = { Text("Study Plan") })
                    Tab(selected = !showPlan.value, onClick = { showPlan.value = false }, text = { Text("Weak Topics") })
                }
                // The spinner replaces only the tab content, not the tabs, so the learner can
                // switch tabs during loading; the choice takes effect once loading ends.
                if (isLoading) {
                    CircularProgressIndicator()
                } else if (showPlan.value) {
                    StudyPlanContent(plan.value as StudyPlan, onNavigateToPractice, subjectId)
                } else {
                    // WeakTopicsSection is called in its explicit-composer form with changed 0.
                    // The four-argument callback casts the concept id, node id, exam id and name
                    // back from Any? before calling onNavigateToPractice. subjectId is passed as
                    // its examId.
                    @Suppress("UNCHECKED_CAST")
                    WeakTopicsSection(
                        weakTopics.value as List<WeakTopic>, readiness.value as ExamReadiness,
                        { conceptId, nodeId, examId, conceptName -> onNavigateToPractice(conceptId as String, nodeId as Int, examId as Int, conceptName as String) },
                        subjectId, currentComposer, 0,
                    )
                }
            }
        }
    }

    /**
     * Mastery practice on one concept (route mastery_practice/{conceptId}/{nodeId}/{examId}):
     * StartPracticeAction starts the session (an entitlement refusal offers the upgrade, onUpgrade),
     * the learner picks an option and PracticeSessionStarter launches SubmitAnswerAction, which
     * grades it, records the evidence and, for a wrong answer, fetches the tutor's words; Next goes
     * on to the session's next question until the session is complete. Closing quits the session.
     * onTutorAction is the route's handler of a tutor decision (a prerequisite to revisit).
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun PracticeScreen(
        conceptId: String,
        conceptName: String,
        nodeId: Int,
        examId: Int,
        onBack: () -> Unit,
        repo: BelteDexRepo,
        onTutorAction: (TutorAction) -> Unit,
        onUpgrade: () -> Unit,
    ) {
        // Several states are typed Any? so the helper actions can share them, which is why the
        // branches below test them with == true and != null.
        val starting = remember { mutableStateOf<Any?>(true) }
        val startError = remember { mutableStateOf<Any?>(null) }
        val needsUpgrade = remember { mutableStateOf<Any?>(false) }
        val examSelection = remember { mutableIntStateOf(0) }
        val session = remember { mutableStateOf<Any?>(null) }
        val question = remember { mutableStateOf<Any?>(null) }
        val questionShownAt = remember { mutableLongStateOf(0L) }
        val answer = remember { mutableStateOf<String?>(null) }
        val hints = remember { mutableStateOf<List<PracticeOption>>(emptyList()) }
        val followUp = remember { mutableStateOf<PracticeQuestion?>(null) }
        val submitting = remember { mutableStateOf(false) }
        val result = remember { mutableStateOf<PracticeAnswerResult?>(null) }
        val tutorMessage = remember { mutableStateOf<String?>(null) }
        val submitError = remember { mutableStateOf<String?>(null) }
        // gapVisible, gapInfo, gapStatus and gapQuestion describe the detour shown after a wrong
        // answer that reveals a gap. Both the polling effect below and AnswerResultHandler write
        // them.
        val gapVisible = remember { mutableStateOf(false) }
        val gapInfo = remember { mutableStateOf<GapInfo?>(null) }
        val gapStatus = remember { mutableStateOf<String?>(null) }
        val gapQuestion = remember { mutableStateOf<Any?>(null) }
        // The other states that the answer handler (AnswerResultHandler) and the restart (StartSessionAction) write:
        // the stop reason and the quit's states, a gap resolved or exited, a new gap's idle question and topic, and the
        // restart's count of answers.
        val stopReason = remember { mutableStateOf<Any?>(null) }
        val exitState = remember { mutableStateOf<Any?>(null) }
        val timerState = remember { mutableStateOf<Any?>(null) }
        val navState = remember { mutableStateOf<Any?>(null) }
        val gapResolved = remember { mutableStateOf<Any?>(null) }
        val gapExited = remember { mutableStateOf<Any?>(null) }
        val gapIdle = remember { mutableStateOf<Any?>(null) }
        val gapStarted = remember { mutableStateOf<Any?>(null) }
        val answeredCount = remember { mutableIntStateOf(0) }
        val scope = rememberCoroutineScope()
        @Suppress("UNCHECKED_CAST")
        val sessionState = session as MutableState<PracticeSession?>
        // A wrong answer that reveals a gap shows it, and pollGapReady waits for its detour to be ready.
        LaunchedEffect(result.value) {
            // Reruns for every new result. A result without a gap returns at once and leaves the
            // gap states as they were. A gap result shows the gap, clears its status and waits in
            // pollGapReady. The current question id is copied into a fresh state at launch, so a
            // later change of question does not change the id being polled.
            val gap = result.value?.gap ?: return@LaunchedEffect
            gapInfo.value = gap
            gapVisible.value = true
            gapStatus.value = null
            @Suppress("UNCHECKED_CAST")
            pollGapReady(
                sessionState, mutableStateOf((question.value as? PracticeQuestion)?.questionId),
                question as MutableState<PracticeQuestion?>, gapVisible, gapInfo, gapStatus, repo, gapQuestion,
            )
        }
        // The grade of the answer on show, as the first commit's graded card (app.quiz.GradeResultCard) takes it; its
        // haptic and earcon play once per answer (app.quiz.playGradeFeedback).
        val grade = remember { mutableStateOf<GradeResult?>(null) }
        val feedbackPlayed = remember { mutableStateOf(false) }
        val showSteps = remember { mutableStateOf(false) }
        val haptics = app.navigation.routes.rememberHaptics()
        val reduceMotion = app.tutor.ui.LocalReduceMotion.current
        val bossProgress = remember { Animatable(0f) }
        // A second effect on the same key, independent of the gap one. It resets feedbackPlayed
        // and the steps toggle, then builds the GradeResult; a null result or no current question
        // gives a null grade. For example, correctAnswer "B" with option B reading "42" shows "B.
        // 42", and a correctAnswer matching no label is shown as it is.
        LaunchedEffect(result.value) {
            val graded = result.value
            val asked = question.value as? PracticeQuestion
            feedbackPlayed.value = false
            showSteps.value = false
            // correct_answer is the right option's label, as in an assessment's answer; the card gives its text too.
            grade.value = if (graded == null || asked == null) null else GradeResult(
                asked.questionId, graded.correct, answer.value.orEmpty(),
                asked.options.firstOrNull { it.label == graded.correctAnswer }?.let { "${it.label}. ${it.text}" } ?: graded.correctAnswer,
                graded.explanation, graded.errorTags,
                solutionSteps = graded.solutionSteps.map { com.beltedex.shared.model.SolutionStep(it.stepNumber, it.stepType, it.stepContent, it.isKeyStep) },
            )
            // Runs after grade has been written, so playGradeFeedback sees the new grade and the
            // freshly reset played flag.
            playGradeFeedback(haptics, PracticeMode.PRACTICE, reduceMotion, bossProgress, grade, feedbackPlayed)
        }
        // Starts the session again whenever the concept, node or exam argument changes. The action
        // object is built and invoked in one expression.
        LaunchedEffect(conceptId, nodeId, examId) {
            StartPracticeAction(
                repo, examId, conceptId, nodeId, starting, startError, needsUpgrade, examSelection,
                session, question, questionShownAt,
            )()
        }
        // A follow-up question from a repeated submission takes the current one's place.
        LaunchedEffect(followUp.value) {
            // Clearing followUp reruns this effect with null, which does nothing. The answer is
            // cleared so the new question starts unanswered.
            followUp.value?.let {
                question.value = it
                followUp.value = null
                answer.value = null
            }
        }
        // The session id is read at tap time. A failing quitPractice is swallowed, so onBack still
        // runs, after the quit call returns, inside the coroutine. The trailing Unit gives the
        // lambda the type () -> Unit that the bar and the dialog expect.
        val quitAndBack = {
            val id = sessionState.value?.sessionId
            scope.launch {
                if (id != null) try { repo.quitPractice(id) } catch (e: Exception) { }
                onBack()
            }
            Unit
        }
        // The bar's actions (SessionTopBarActions): the session's badge and, while it runs, a close
        // button that asks before quitting.
        val showEndDialog = remember { mutableStateOf(false) }
        // derivedStateOf recomputes only when result changes and notifies readers only when the
        // Boolean actually flips.
        val completed = remember { derivedStateOf { result.value?.sessionComplete == true } }
        if (showEndDialog.value) {
            AlertDialog(
                onDismissRequest = { showEndDialog.value = false },
                title = { Text("End this practice session?") },
                confirmButton = { TextButton(onClick = { showEndDialog.value = false; quitAndBack() }) { Text("End session") } },
                dismissButton = { TextButton(onClick = { showEndDialog.value = false }) { Text("Continue") } },
            )
        }
        // The title falls back from the route's conceptName to the session's concept name, then to
        // "Practice". The back arrow also quits the session.
        BackArrowScaffold(conceptName.ifBlank { sessionState.value?.conceptName.orEmpty() }.ifBlank { "Practice" }, quitAndBack, actions = {
            SessionTopBarActions(sessionState, completed, showEndDialog)
        }) { padding ->
            val current = question.value as? PracticeQuestion
            val graded = result.value
            // Both are keyed on the current question, so each new question starts with no hints
            // and a count of 0.
            val shownHints = remember(current) { mutableStateOf<Any?>(emptyList<PracticeHint>()) }
            val hintCount = remember(current) { mutableIntStateOf(0) }
            Column(
                modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The streak toward passing (app.quiz.MasteryStreakTrack) over the question.
                sessionState.value?.let { MasteryStreakTrack(it.correctStreak, it.streakToPass, reduceMotion) }
                when {
                    // The order of the branches decides what wins. While starting nothing else
                    // shows, a need to upgrade hides start errors, and a completed session hides
                    // the question.
                    starting.value == true -> Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                    needsUpgrade.value == true -> {
                        Text("Practice on this concept needs a subscription.", color = AppColors.textPrimary)
                        Button(onClick = onUpgrade, modifier = Modifier.fillMaxWidth()) { Text("Upgrade") }
                    }
                    // startError is untyped and printed through toString.
                    startError.value != null -> Text(startError.value.toString(), color = AppColors.danger)
                    graded != null && graded.sessionComplete -> {
                        if (graded.passed) MasteryConfetti(Modifier.fillMaxWidth().height(96.dp))
                        // masteryLevel is a fraction, and toInt truncates: 0.857 prints "Mastery:
                        // 85%".
                        Text("Mastery: ${(graded.masteryLevel * 100).toInt()}%", color = AppColors.textMuted)
                        // The first commit's summary card (app.quiz.ResultSummaryCard) over the server's summary of the session;
                        // its Practice Again clears the result, the answer and the question (ResetStateAction) and starts the
                        // concept anew (StartSessionAction, on the exam that the start resolved).
                        val summary = remember(sessionState.value) { mutableStateOf<PracticeSummary?>(null) }
                        // Fetched once per session object. A failure leaves null, and the card
                        // then shows 0 of 0 at 0 percent with no average time.
                        LaunchedEffect(sessionState.value) {
                            val id = sessionState.value?.sessionId ?: return@LaunchedEffect
                            summary.value = try { repo.getPracticeSummary(id) } catch (e: Exception) { null }
                        }
                        val done = summary.value
                        // Accuracy is a fraction scaled by 100, so 0.8 shows 80. The per-question
                        // time is timeSpentSec divided by totalQuestions and is left out when
                        // there were no questions.
                        ResultSummaryCard(
                            if (graded.passed) "Concept mastered!" else "Session complete",
                            done?.correctAnswers ?: 0, done?.totalQuestions ?: 0, (done?.accuracy ?: 0f) * 100f,
                            done?.takeIf { it.totalQuestions > 0 }?.let { it.timeSpentSec / it.totalQuestions },
                            {
                                // Practice Again resets first and then starts anew. It uses
                                // examSelection when that is positive, which is the exam the first
                                // start resolved, and otherwise the route's examId.
                                ResetStateAction(result, answer, question, 0).invoke()
                                StartSessionAction(
                                    scope, starting, repo, conceptId, examSelection.intValue.takeIf { it > 0 } ?: examId, nodeId,
                                    session, question, startError, hints, examSelection, answeredCount, stopReason,
                                ).invoke()
                            }, onBack, AppColors.accent,
                        )
                    }
                    current != null && graded == null -> {
                        // The question while it is asked: the first commit's timed card (app.quiz.QuestionCard). Its Hint
                        // also loads the server's next level (HubSessionCoroutine's kind 1); each such hint shows its level
                        // and its type (PracticeHintContent) over its words.
                        PracticeQuestionCard(current, answer, submitting.value, haptics, {
                            // Requests the level after the ones already shown: with two hints on
                            // screen it asks for level 3.
                            scope.launch { HubSessionCoroutine(repo, current, hintCount.intValue + 1, sessionState, shownHints, hintCount, 1).invoke(this) }
                        }) {
                            // A new submission clears the previous error before
                            // PracticeSessionStarter runs.
                            submitError.value = null
                            PracticeSessionStarter(
                                scope, answer, sessionState, submitting, questionShownAt, repo, current, "",
                                hints, followUp, result, tutorMessage, submitError,
                            ).invoke()
                        }
                        (shownHints.value as List<*>).filterIsInstance<PracticeHint>().forEach { hint ->
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                PracticeHintContent(hint, 0).invoke(currentComposer, 0)
                                PracticeHintContent(hint, 1).invoke(currentComposer, 0)
                            }
                            Text(hint.hint, color = AppColors.textPrimary)
                        }
                        submitError.value?.let { Text(it, color = AppColors.danger) }
                    }
                    current != null && graded != null -> {
                        // The question once graded: its options marked right or wrong, the grade, the tutor's words, a gap.
                        Text(MathDisplay.toDisplay(current.questionText.ifBlank { current.stem }), color = AppColors.textPrimary)
                        // An option counts as right when its label or its text equals
                        // correctAnswer. Colour priority is: right is green even when chosen, a
                        // chosen option on a wrong answer is red, any other chosen option is
                        // accent, and the rest are plain. Chosen options get a 2 dp border.
                        current.options.forEach { option ->
                            val chosen = answer.value == option.label
                            val isCorrect = option.label == graded.correctAnswer || option.text == graded.correctAnswer
                            val isWrong = chosen && !graded.correct
                            val color = when {
                                isCorrect -> AppColors.success
                                isWrong -> AppColors.danger
                                chosen -> AppColors.accent
                                else -> AppColors.textPrimary
                            }
                            // onClick is empty, so the graded options react to no taps.
                            Card(
                                onClick = {},
                                modifier = Modifier.fillMaxWidth(),
                                shape = CardShape,
                                colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground),
                                border = BorderStroke(if (chosen) 2.dp else 1.dp, color),
                            ) {
                                PracticeOptionCardContent(option, isCorrect, isWrong, true, color)
                            }
                        }
                        // The grade card is drawn only while grade holds a value for the current
                        // result; Next runs the handler first and then clears the tutor's words.
                        grade.value?.let { shown ->
                            GradeResultCard(
                                this, graded.correct, shown, { showSteps.value = !showSteps.value }, showSteps.value,
                                {
                                    // Next: AnswerResultHandler applies the graded result (the next question; a gap
                                    // resolved, exited or opened; the hints, their count, the answer and the result
                                    // cleared; the clock restarted); the tutor's words go too.
                                    AnswerResultHandler(
                                        graded, scope, current, stopReason, repo, exitState, timerState, navState,
                                        gapResolved, question, answer, result, shownHints, hintCount, questionShownAt,
                                        gapExited, gapInfo, gapIdle, gapStatus, gapStarted, gapVisible,
                                    ).invoke()
                                    tutorMessage.value = null
                                },
                                if (graded.correct) AppColors.success else AppColors.danger,
                            )
                        }
                        // The tutor's words (QuestionFooter's banner): its icon, the words and a dismiss button.
                        tutorMessage.value?.let { QuestionFooter(it, { tutorMessage.value = null }, 1).invoke(currentComposer, 0) }
                        val gap = gapInfo.value
                        // The gap block needs both the visible flag and gap info. Its
                        // misconception and lesson lines appear only when present.
                        if (gapVisible.value && gap != null) {
                            Text("Gap: ${gap.topicName}", color = AppColors.warning, fontWeight = FontWeight.SemiBold)
                            gap.misconception?.let { Text(it, color = AppColors.textPrimary) }
                            gap.lesson?.let { Text(it, color = AppColors.textMuted) }
                        }
                    }
                    else -> Text("No question to practise right now.", color = AppColors.textMuted)
                }
            }
        }
    }

    /**
     * The prediction dashboard (route prediction_dashboard/{goalId}/{examId}/{targetScore}), as
     * PredictionScreen lays it out: the projected score against the target, and the gaps to close.
     * A gap opens a choice: Learn hands its concept to onLearn (the tutor), Practice hands its
     * concept and name to onPractice (mastery practice).
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun ReadinessScreenPrediction(
        goalId: Int,
        examId: Int,
        targetScore: Float,
        onPractice: (String, String) -> Unit,
        onLearn: (String) -> Unit,
        onBack: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The store gets its own session repository from AppScreens. Its projection, gaps and
        // loading flows are collected into State.
        val store = rememberPredictionStore(goalId) { AppScreens.createSessionRepository() }
        val projection = store.projection.collectAsState()
        val gaps = store.gaps.collectAsState()
        val loading = store.isLoading.collectAsState()
        val selected = remember { mutableStateOf<GapItem?>(null) }
        val haptics = app.navigation.routes.rememberHaptics()
        // The gaps are the list's tasks (ResultsListContent): each drawn as PlanItemRenderer's gap row (mode 1), its
        // GapItemCard, whose tap plays the press and picks the gap (VoicePreviewAction kind 0).
        val tasks = remember { derivedStateOf { gaps.value.map { ProjectedTask(it.conceptId, it.conceptName, it.estimatedMinutes, it.conceptId) } } }
        val taskController = TaskController(gaps.value, PlanItemRenderer(gaps.value, haptics, selected))
        // The task rows' state that ResultsListContent hands on; the gap card keeps its pick in selected instead.
        val opening = remember { mutableStateOf(false) }
        Scaffold(modifier = modifier, containerColor = MaterialTheme.colorScheme.background) { padding ->
            CompositionLocalProvider(LocalTargetScore provides targetScore) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(padding),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    // The first commit's readiness list: the header, the score card, each subject's score out of 100,
                    // then the gaps to close.
                    content = ResultsListContent(onBack, ScreenModel("this exam"), loading, projection, 100f, tasks, taskController, opening),
                )
            }
        }
        // A picked gap opens a dialog with no confirm button, and dismissing it clears selected.
        // The content's two actions call onPractice with the concept id and name, or onLearn with
        // the concept id.
        val gap = selected.value
        if (gap != null) {
            // The gap's choice is the first commit's gap card (app.quiz.PracticeScreenContent, variant 2): its
            // Practice now and Teach me this clear the selection and hand the gap's concept on.
            val colors = AppTheme.colorTokens.current as BelteDexColors
            AlertDialog(
                onDismissRequest = { selected.value = null },
                confirmButton = {},
                text = {
                    app.quiz.PracticeScreenContent(gap, colors, { _, _ -> onPractice(gap.conceptId, gap.conceptName) }, { _ -> onLearn(gap.conceptId) }, selected)
                        .invoke(currentComposer, 0)
                },
            )
        }
    }

    /** One question of the results: its text, the learner's answer, the right one and the explanation. */
    @Composable
    private fun ResultQuestionCard(index: Int, question: AssessmentResultQuestion) {
        // isCorrect is nullable, and null counts as wrong: an unmarked question gets a red border
        // and shows the correct answer when one is known.
        val correct = question.isCorrect == true
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = CardShape,
            colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground),
            border = BorderStroke(1.dp, if (correct) AppColors.success else AppColors.danger),
        ) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // The text falls back from questionText to stem to text when blank and is passed
                // through MathDisplay; numbering starts at 1.
                Text(
                    "${index + 1}. " + MathDisplay.toDisplay(question.questionText.ifBlank { question.stem.ifBlank { question.text } }),
                    color = AppColors.textPrimary,
                )
                // options maps an answer label to its text. A label with no entry prints only the
                // label and a dot, e.g. "Your answer: C. ", and a null answer prints "Not
                // answered".
                val options = question.options
                val answer = question.userAnswer
                Text(
                    "Your answer: " + (answer?.let { "$it. ${MathDisplay.toDisplay(options[it].orEmpty())}" } ?: "Not answered"),
                    color = if (correct) AppColors.success else AppColors.danger,
                    style = MaterialTheme.typography.labelMedium,
                )
                // Shown only for wrong or unmarked questions that have a known correct answer.
                if (!correct && question.correctAnswer != null) {
                    Text(
                        "Correct answer: ${question.correctAnswer}. ${MathDisplay.toDisplay(options[question.correctAnswer].orEmpty())}",
                        color = AppColors.success,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
                if (!question.explanation.isNullOrBlank()) {
                    Text(MathDisplay.toDisplay(question.explanation!!), color = AppColors.textMuted, style = MaterialTheme.typography.labelSmall)
                }
            }
        }
    }

    /**
     * Each reader returns the state's current value; a read made during composition subscribes the
     * reading scope to later writes.
     */
    private fun readPracticeAnswer(state: MutableState<PracticeAnswerResult?>): PracticeAnswerResult? = state.value

    private fun readTutorAction(state: MutableState<TutorAction?>): TutorAction? = state.value

    private fun readGapInfo(state: MutableState<GapInfo?>): GapInfo? = state.value

    private fun readPracticeSession(state: MutableState<PracticeSession?>): PracticeSession? = state.value

    private fun readIntState(state: MutableIntState): Int = state.intValue

    @JvmStatic fun writeIntState(
        dst: MutableIntState,
        value: Int,
    ) {
        dst.intValue = value
    }

    @JvmStatic fun writeLongState(
        dst: MutableLongState,
        epochMs: Long,
    ) {
        dst.longValue = epochMs
    }


    /**
     * text[index] throws StringIndexOutOfBoundsException for an index outside the string. Any
     * character other than '-' fails the require with an IllegalArgumentException that names both
     * the index and the character found.
     */
    @JvmStatic
    fun checkHyphenAt(index: Int, text: String) {
        require(text[index] == '-') { "Expected '-' (hyphen) at index $index, but was '${text[index]}'" }
    }

    @JvmStatic
    fun hasLetterOrNonAscii(text: String): Boolean {
        for (ch in text) {
            if (ch >= '\u0080' || ch.isLetter()) {
                return true
            }
        }
        return false
    }

    /**
     * Sets the span over the given range, first removing spans of the same type that cover
     * exactly that range with exclusive-exclusive flags.
     */
    @JvmStatic
    fun replaceSpan(
        spannableStringBuilder: SpannableStringBuilder,
        span: Any,
        start: Int,
        end: Int
    ) {
        // getSpans returns spans of the new span's class that overlap start..end. Of those, only
        // spans lying exactly on start..end with exclusive-exclusive flags are removed; a
        // same-class span over a wider range, or with other flags, stays.
        spannableStringBuilder.getSpans(
            start,
            end,
            span.javaClass
        ).also {
            for (oldSpan in it) {
                val oldSpanStart = spannableStringBuilder.getSpanStart(oldSpan)
                val oldSpanEnd = spannableStringBuilder.getSpanEnd(oldSpan)
                val oldSpanFlags = spannableStringBuilder.getSpanFlags(oldSpan)
                if (oldSpanStart == start && oldSpanEnd == end && oldSpanFlags == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                    spannableStringBuilder.removeSpan(oldSpan)
                }
            }
        }
        // The new span is always set exclusive-exclusive, so a later call for the same range and
        // class removes it again.
        spannableStringBuilder.setSpan(
            span,
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    /**
     * Appends a value to the string builder, using the provided transformer function if one is specified.
     */
    @JvmStatic
    fun StringBuilder.appendValue(obj: Any?, transform: ((Any?) -> CharSequence?)?) {
        // A transform, when given, handles every value, and a null it returns appends "null".
        // Without a transform, null also appends "null", a Char appends that character, and any
        // other object its toString.
        if (transform != null) {
            append(transform(obj))
        } else if (obj == null || obj is CharSequence) {
            append(obj as CharSequence?)
        } else if (obj is Char) {
            append(obj)
        } else {
            append(obj.toString())
        }
    }

    @Composable
    @JvmStatic
    fun ShowTitle(title: String) {
        val colors = LocalThemeColors.current
        // RoundedCornerShape with an Int takes a percentage of the size, so these corners scale
        // with the title, unlike the dp corners elsewhere.
        Surface(
            shape = RoundedCornerShape(12),
            color = colors.surfaceVariant,
            border = BorderStroke(1.dp, colors.border)
        ) {
            // No colour is set on the text, so it takes the content colour that Surface provides
            // for colors.surfaceVariant.
            Text(
                text = title,
                style = TextStyle( fontWeight = FontWeight.SemiBold, lineHeight = 24.sp),
                modifier = Modifier.padding(12.dp)
            )
        }
    }

    /**
     * Reads the first four bytes, most significant first; masking with 0xFF stops sign extension.
     * Bytes 0x01 0x02 0x03 0x04 give 16909060, and four 0xFF bytes give -1. Bytes after the fourth
     * are ignored, and fewer than four fail the require.
     */
    @JvmStatic
    fun readBigEndianInt(header: ByteArray): Int {
        require(header.size >= 4) { "array too small: ${header.size} < 4" }
        return ((header[0].toInt() and 0xFF) shl 24) or
            ((header[1].toInt() and 0xFF) shl 16) or
            ((header[2].toInt() and 0xFF) shl 8) or
            (header[3].toInt() and 0xFF)
    }

    /**
     * This setter and setBooleanState3 write the value as given; the aliases further down all
     * forward to setBooleanState2.
     */
    @JvmStatic
    fun setBooleanState2(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setBooleanState3(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /**
     * Saturates instead of wrapping: 3_000_000_000 returns Int.MAX_VALUE (2147483647) and
     * -3_000_000_000 returns Int.MIN_VALUE. Any value in range converts exactly.
     */
    @JvmStatic
    fun toIntClamped(value: Long): Int {
        if (value > Int.MAX_VALUE) {
            return Int.MAX_VALUE
        }
        if (value < Int.MIN_VALUE) {
            return Int.MIN_VALUE
        }
        return value.toInt()
    }

    // Strings of more than 16 digits saturate to Long.MIN_VALUE / Long.MAX_VALUE instead of being parsed.
    @JvmStatic
    fun parseLongSafe(text: String): Long {
        // Only texts whose length minus start exceeds 16 are tested for saturation, and only when
        // every char from start to the end index given by the helper is a digit. A leading '-'
        // then gives Long.MIN_VALUE and anything else Long.MAX_VALUE, without parsing.
        val length = text.length
        val start = if (length > 0 && ma.q_2.P0("+-", text[0])) 1 else 0
        if (length - start > 16) {
            val allDigits = (start..ma.q_2.U0(text)).all { text[it] in '0'..'9' }
            if (allDigits) {
                return if (text[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
            }
        }
        if (ma.x_2.J0(text, "+", false)) {
            return java.lang.Long.parseLong(ma.q_2.Q0(1, text))
        }
        // Everything else goes to java.lang.Long.parseLong, which throws NumberFormatException for
        // non-numeric text or a value beyond the Long range.
        return java.lang.Long.parseLong(text)
    }

    @Composable
    @JvmStatic
    fun IconLabel(icon: ImageVector, label: String) {
        val colors = LocalThemeColors.current
        // A rectangular surface with a 0.5 dp border. The 14 dp icon has no content description,
        // so accessibility services read only the label.
        Surface(
            shape = RectangleShape,
            color = colors.surfaceVariant,
            border = BorderStroke(0.5f.dp, colors.border)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
            ) {
                Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(14.dp))
                Text(
                    text = label,
                    modifier = Modifier.padding(start = 4.dp)
                )
            }
        }
    }

    @Composable
    @JvmName("TintedSurface")
    @JvmStatic
    fun TintedSurface(prefix: String, text: String, color: Color, modifier: Modifier) {
        val colors = LocalThemeColors.current
        // The background is the given colour at 10 percent alpha and the text uses it at full
        // strength, while the prefix takes the theme's border colour.
        Surface(
            modifier = modifier,
            shape = ShapeDefaults.Small,
            color = color.copy(alpha = 0.1f)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp)
            ) {
                Text(text = prefix, color = colors.border)
                Text(
                    text = text,
                    color = color,
                    modifier = Modifier.padding(start = 4.dp)
                )
            }
        }
    }

    @JvmField
    var cache: t1.b_2? = null

    // Small coloured dot followed by a label.
    @JvmStatic
    fun LegendItem(changed: Int, color: Long, label: String, composer: m_2) {
        // Skips only when ((4 if color changed, else 2) or changed) and 0x13 equals 18, which
        // needs color unchanged (2), bit 16 set and bit 0 clear. label is not checked here, so bit
        // 16 can only come from the caller's changed.
        val composerImpl = composer as q_2
        composerImpl.startRestartGroup(-1478245710)
        if ((((if (composerImpl.changed(color)) 4 else 2) or changed) and 0x13) == 18 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val alignment: k1.i_2 = k1.c_2.s
            val rowPolicy: v.w1_2 = v1_2.a(v.i_2.a, alignment, composerImpl, 48)
            val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val localMap: l1_2 = composerImpl.currentCompositionLocalMap
            val baseModifier: o_2 = o_2.a
            val materialized: r_2 = k1.a_2.c(baseModifier, composerImpl)
            val nodeFactory: k2.f_2 = k2.g_2.b
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            w0.r_2.I(k2.g_2.f, rowPolicy, composerImpl)
            w0.r_2.I(k2.g_2.e, localMap, composerImpl)
            w0.r_2.y(composerImpl, compositeKeyHash, k2.g_2.g)
            w0.r_2.E(composerImpl, k2.g_2.h)
            w0.r_2.I(k2.g_2.d, materialized, composerImpl)
            v.m_2.a(
                p.o_2.f(o1.h_2.c(a2_2.o(baseModifier, 12f), c0.e_2.a), color, r1.c0_2.b),
                composerImpl, 0
            )
            v.c_2.h(a2_2.s(baseModifier, 4f), composerImpl)
            val labelSize = f2.f_2.T(11)
            val legendShape: c0.d_2 = m8.m_2.a
            la_2.b(
                label, null, ThemeColors.textSecondary(composerImpl), labelSize, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null,
                composerImpl, 24582, 0, 262122
            )
            composerImpl.endNode()
        }
        val scope: q1_2? = composerImpl.endRestartGroup()
        if (scope != null) {
            // On recomposition the registered block calls this again with the same changed, label
            // and color.
            scope.updateScope(b8.e_2(changed, label, color))
        }
    }

    /**
     * An IntArrayView yields a copy of its backing array from start to end. Any other collection
     * is boxed into an array, and each element is cast to Number and truncated by toInt, so [1,
     * 2.9, 3L] gives [1, 2, 3]; a null or non-Number element makes the cast throw.
     */
    @JvmStatic
    fun toIntArray(collection: Collection<*>): IntArray {
        if (collection is IntArrayView) {
            return collection.values.copyOfRange(collection.start, collection.end)
        }
        val boxed = collection.toTypedArray()
        return IntArray(boxed.size) { (boxed[it] as Number).toInt() }
    }

    @Composable
    @JvmName("ProgressIndicator")
    @JvmStatic
    fun progressIndicator(value: Float, current: Float, total: Float, rangeStart: Float, rangeEnd: Float) {
        val colors = AppColors.current
        // Clamps current/total to 0..1, and uses 0 when total is 0 or less. 5 of 4 draws a full 8
        // dp bar over a track in the background colour.
        val fraction = if (total > 0f) (current / total).coerceIn(0.0f, 1.0f) else 0f
        showcase.ShowcaseCard(tone = AppColors.current.surface) {
            LinearProgressIndicator(
                progress = { fraction },
                modifier = Modifier.fillMaxWidth().height(8.dp),
                trackColor = colors.background
            )
        }
    }

    /** One gap of the prediction: its concept, the marks at stake and the minutes it takes; a tap runs [onClick]. */
    @Composable
    @JvmStatic
    fun GapItemCard(gap: GapItem, onClick: () -> Unit) =
        ConceptCard(gap.conceptName, "${String.format("%.1f", gap.marksAtStake)} marks at stake · ${gap.estimatedMinutes} min", onClick)

    /**
     * ItemList in the form its restart lambda (app.plan.ui.ListFooterComposable) calls it: the
     * selected index, the callback that a tapped row's index goes to, the items.
     */
    @JvmStatic
    fun ItemList(selectedIndex: Int, onSelect: ea.c_2, items: List<*>, composer: Composer) =
        app.session.ui.runComposable(composer, 0) { ItemList(selectedIndex, { onSelect.invoke(it) }, items.filterNotNull()) }

    /** A section's heading (app.ui.SectionTitle's style) in [color] (the primary text colour when 0), for LabelLambda. */
    @JvmStatic
    fun SectionTitle(changed: Int, color: Long, text: String, composer: Composer) =
        app.session.ui.runComposable(composer, changed) {
            // A color of 0 selects the theme's primary text colour, so a packed value of exactly 0
            // cannot be drawn as itself. Any other Long is reinterpreted as a Color's packed
            // ULong.
            Text(text, color = if (color != 0L) Color(color.toULong()) else AppColors.current.textPrimary, fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(bottom = 6.dp))
        }

    /** GapItemCard in the compiled form that explicit-composer Kotlin calls it with. */
    @JvmStatic
    @JvmName("gapItemCardForm")
    fun GapItemCard(gap: GapItem, onClick: () -> Unit, composer: Composer, changed: Int) =
        AssessmentForms.gapItemCard(gap, onClick, composer, changed)

    /** IconLabel in the compiled form that explicit-composer Kotlin calls it with. */
    @JvmStatic
    fun iconLabel(icon: ImageVector, label: String, composer: Composer, changed: Int) =
        AssessmentForms.iconLabel(icon, label, composer, changed)

    /** setBooleanState2 under the names that the Java toggle actions call it by. */
    @JvmStatic
    fun setFlagState(state: MutableState<Boolean>, value: Boolean) = setBooleanState2(state, value)

    @JvmStatic
    fun setToggleState(state: MutableState<Boolean>, value: Boolean) = setBooleanState2(state, value)

    @JvmStatic
    fun setBooleanState(state: MutableState<Boolean>, value: Boolean) = setBooleanState2(state, value)

    /** The weekly digest's preview, in the compiled form that DigestPreviewContent calls it with. */
    @JvmStatic
    fun StatusBanner(childName: String, streak: Int, sessions: Int, accuracy: Int, modifier: Modifier, composer: Composer, changed: Int) =
        app.session.ui.runComposable(composer, changed) { app.profile.ui.DigestPreview(childName, streak, sessions, accuracy, modifier) }

    @JvmStatic
    @Composable
    fun StatusBanner(
        show: Boolean,
        isCorrect: Boolean,
        isLastQuestion: Boolean,
        submittedCount: Int,
        totalCount: Int,
        onNext: () -> Unit,
        onFinish: () -> Unit
    ) {
        val colors = AppColors.current
        // AnimatedVisibility expands the banner in and shrinks it out. With show false, the banner
        // takes no space once the exit animation ends.
        AnimatedVisibility(
            visible = show,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            // Correct answers use the secondary colour and incorrect ones the ward colour, at 6
            // percent alpha for the fill and 20 percent for the border.
            val bgColor     = if (isCorrect) colors.secondary.copy(alpha = 0.06f) else colors.ward.copy(alpha = 0.06f)
            val borderColor = if (isCorrect) colors.secondary.copy(alpha = 0.20f) else colors.ward.copy(alpha = 0.20f)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(bgColor, RoundedCornerShape(12.dp))
                    .border(1.dp, borderColor, RoundedCornerShape(12.dp))
                    .padding(16.dp)
            ) {
                // Reads, for example, "Correct — 3 / 10". Both counts are printed exactly as
                // passed.
                DashboardSection(label = (if (isCorrect) "Correct — " else "Incorrect — ") + "$submittedCount / $totalCount")
                // On the last question the button reads Finish and calls onFinish; otherwise it
                // reads Next and calls onNext.
                TextButton(onClick = if (isLastQuestion) onFinish else onNext) {
                    Text(if (isLastQuestion) "Finish" else "Next")
                }
            }
        }
    }

    /**
     * Lays out [content] with the shared content measure policy.
     */
    @JvmStatic
    @Composable
    fun ContentLayout(modifier: Modifier, content: @Composable () -> Unit) {
        // remember keeps the policy value across recompositions, so the Layout always measures
        // with ContentLayoutMeasurePolicy.
        val measurePolicy = remember { ContentLayoutMeasurePolicy }
        Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
    }

    /** The exam-scope editor (ProgressScreen) in the compiled form its restart lambda (SampleRunner 1) calls it. */
    @JvmStatic
    fun ProgressScreen(onBack: Function0<*>, composer: Composer, changed: Int) =
        app.session.ui.runComposable(composer, changed) { app.assessment.ui.ProgressScreen { onBack() } }

    /**
     * A scope subject's row in the plan scope list: SubjectScopeCard, kept (included) and open
     * (expanded), with the chosen concepts, its keep toggle, its open toggle and its concept toggle.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun scopeSubjectItem(
        subject: ScopeSubject, included: Boolean, expanded: Boolean, chosenConcepts: Set<*>,
        onToggle: Function1<*, *>, onExpand: Function0<*>, onConcept: Function2<*, *, *>, composer: Composer, changed: Int,
    ) = app.session.ui.runComposable(composer, changed) {
        // The untyped callbacks are cast to their expected shapes only when invoked, so a callback
        // of another shape fails on first use rather than here. chosenConcepts is cast to
        // Set<String> without checking its elements.
        SubjectScopeCard(
            subject, included, expanded, chosenConcepts as Set<String>,
            { (onToggle as (Boolean) -> Any?)(it) }, { onExpand() }, { id, on -> (onConcept as (String, Boolean) -> Any?)(id, on) },
        )
    }

    /**
     * A subject's score card as Java's results lambdas call it: the first commit's card content (ScoreSummaryContent)
     * shows the label with "current of total", a bar of current out of total, and "Currently" the value.
     */
    @Composable
    @JvmStatic
    fun ProgressBar(label: String, value: Float, current: Float, total: Float) = TonedCard(tone = SurfaceTone.Surface) {
        Box(Modifier.padding(16.dp)) {
            // The fraction is current/total clamped to 0..1, or 0 for a non-positive total. value,
            // label, current and total reach ScoreSummaryContent unchanged.
            ScoreSummaryContent(if (total > 0f) (current / total).coerceIn(0f, 1f) else 0f, value, AppColors.current, label, current, total)
                .invoke(currentComposer, 0)
        }
    }

    /** The score prediction screen as Java's results lambdas call it, with the modifier given. */
    @Composable
    @JvmStatic
    fun PredictionScreen(
        goalId: Int,
        examId: Int,
        targetScore: Float,
        onPractice: (String, String) -> Unit,
        onLearn: (Any?) -> Any?,
        onBack: () -> Unit,
        modifier: Modifier,
    ) = ReadinessScreenPrediction(goalId, examId, targetScore, onPractice, { onLearn(it) }, onBack, modifier)

    // ── Recommended actions ───────────────────────────────────────────────────────

    @JvmStatic
    @Composable
    fun RecommendationList(
        recommendations: List<Recommendation>,
        onNavigate: (Recommendation, Int) -> Unit,
        origin: Int
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor())
                .verticalScroll(rememberScrollState())
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // An empty list shows only the icon and message; the trailing spacer still follows.
            if (recommendations.isEmpty()) {
                Box(modifier = Modifier.fillMaxWidth().height(200.dp), contentAlignment = Alignment.Center) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Icon(
                            ReviewComponents.emptyIcon(),
                            null,
                            modifier = Modifier.size(48.dp),
                            tint = mutedTextColor().copy(alpha = 0.5f)
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        Text("No recommendations available", color = mutedTextColor())
                    }
                }
            } else {
                // Every card reports its own recommendation with the same origin that
                // RecommendationList received.
                recommendations.forEach { recommendation ->
                    Card(
                        onClick = { onNavigate(recommendation, origin) },
                        modifier = Modifier.fillMaxWidth(),
                        shape = CardShape,
                        colors = CardDefaults.cardColors(containerColor = cardColor()),
                        border = BorderStroke(1.dp, cardBorderColor())
                    ) {
                        RecommendationCard(recommendation)
                    }
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
        }
    }

    // ── Section label helpers ────────────────────────────────────────────────

    /**
     * Uppercase label text in the secondary text color — the standard section header style.
     */
    @JvmStatic
    @Composable
    fun UpperCaseLabel(text: String) {
        // Kotlin's uppercase() is locale-independent, so "quiz" becomes "QUIZ" under every device
        // locale. CaptionLabel below differs only in its padding.
        Text(
            text = text.uppercase(),
            modifier = Modifier.padding(start = 4.dp, top = 4.dp, bottom = 6.dp),
            color = AppColors.current.textSecondary,
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold
        )
    }

    /**
     * Uppercase label in the same style, with space above it.
     */
    @JvmStatic
    @Composable
    fun CaptionLabel(text: String) {
        Text(
            text = text.uppercase(),
            modifier = Modifier.padding(top = 8.dp),
            color = AppColors.current.textSecondary,
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold
        )
    }

    // ── Shared string helpers ─────────────────────────────────────────────────

    /**
     * Parses a decimal integer with an optional leading minus sign.
     * Returns null for empty or non-numeric input and for values outside the Int range.
     */
    @JvmStatic
    fun parseIntOrNull(s: String): Int? {
        var parsed: Long? = null
        if (s.isNotEmpty()) {
            val negative = s[0] == '-'
            val start = if (negative) 1 else 0
            if (start != s.length) {
                val firstChar = s[start]
                val firstDigit = if (firstChar < '\u0080') AsciiDigits.table[firstChar.code].toInt() else -1
                if (firstDigit >= 0 && firstDigit < 10) {
                    // Accumulated as a negative number so that Long.MIN_VALUE fits.
                    var accumulator = -firstDigit.toLong()
                    // limit is Long.MIN_VALUE / 10. An accumulator below it would overflow on the
                    // next multiplication by 10, so the loop stops there as invalid.
                    val limit = Long.MIN_VALUE / 10
                    var index = start + 1
                    var valid = true
                    while (index < s.length) {
                        val c = s[index++]
                        val digit = if (c < '\u0080') AsciiDigits.table[c.code].toInt() else -1
                        if (digit < 0 || digit >= 10 || accumulator < limit) {
                            valid = false
                            break
                        }
                        accumulator *= 10
                        // After the multiplication, subtracting the digit must not pass
                        // Long.MIN_VALUE. The test compares against digit + Long.MIN_VALUE, which
                        // cannot overflow.
                        if (accumulator < digit + Long.MIN_VALUE) {
                            valid = false
                            break
                        }
                        accumulator -= digit
                    }
                    if (valid) {
                        // Example: "-128" accumulates -1, -12, -128 and returns -128. "2147483648"
                        // accumulates -2147483648, is negated to 2147483648 and then fails the Int
                        // check. A positive text with Long.MIN_VALUE's magnitude cannot be negated
                        // and gives null.
                        parsed = when {
                            negative -> accumulator
                            accumulator == Long.MIN_VALUE -> null
                            else -> -accumulator
                        }
                    }
                }
            }
        }
        // Only return if it fits in Int without overflow.
        return if (parsed != null && parsed == parsed.toInt().toLong()) parsed.toInt() else null
    }
}


/** A legend's coloured dot and label, as Kotlin composables call AssessmentScreens.LegendItem. */
@Composable
fun LegendItem(color: Color, label: String) = AssessmentScreens.LegendItem(0, color.value.toLong(), label, currentComposer)

/**
 * Loads the goal, its readiness gaps, a concept menu, the daily brief and the score projection
 * through GoalLoader, and hands those states to the bar and content lambdas of a Scaffold.
 */
@Composable
fun HomeContent(
    reloadKey: Int,
    onStartNext: (String) -> Unit,
    onOpenScorePredictor: () -> Unit,
    onEditPlan: () -> Unit,
    onOpenProgress: (() -> Unit)?,
    onOpenDoubts: () -> Unit,
    onOpenAssignments: () -> Unit,
    onOpenDiscussions: () -> Unit,
    onOpenAnnouncements: () -> Unit,
    onOpenLibrary: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The repository is created once for this composition of the screen; a new reloadKey reuses
    // it.
    val repo = remember { AppScreens.createSessionRepository() }
    val scope = rememberCoroutineScope()
    val colors = AppTheme.colorTokens.current as BelteDexColors
    val goalState = remember { mutableStateOf<Goal?>(null) }
    val briefState = remember { mutableStateOf(DailyBrief()) }
    val focusState = remember { mutableStateOf<ScoreProjection?>(null) }
    val topGapsState = remember { mutableStateOf(emptyList<SubjectReadiness>()) }
    val conceptMenuState = remember { mutableStateOf(emptyList<Any>()) }
    val loadingState = remember { mutableStateOf(true) }

    // The loader is rebuilt when reloadKey or repo changes and run by the effect keyed on
    // reloadKey, so a new key reloads every state through the same repository.
    val loader = remember(reloadKey, repo) {
        GoalLoader(reloadKey, repo, null, loadingState, goalState, topGapsState, conceptMenuState, briefState, focusState)
    }
    LaunchedEffect(reloadKey) { loader(this) }

    // The bar and content lambdas are cast to composable function types before being handed over.
    // The theme's background is a packed Long, turned into a Color.
    Scaffold(
        topBar = TutorScreenLambda2(colors, 7) as @Composable () -> Unit,
        containerColor = Color(colors.background.toULong()),
        content = ReviewScreenLambda(
            onStartNext, onEditPlan, onOpenProgress, goalState, topGapsState,
            loadingState, briefState, conceptMenuState, focusState
        ) as @Composable (PaddingValues) -> Unit
    )
}

/**
 * Edits the exam scope. PlanLoadContinuation fills the goal and exam ids, the scope tree and the
 * filter sets; the body and the bottom bar read and write those states, and a snackbar shows their
 * messages.
 */
@Composable
fun ProgressScreen(onBack: () -> Unit) {
    val colors = AppTheme.colorTokens.current as BelteDexColors
    val scope = rememberCoroutineScope()
    val repo = remember { AppScreens.createSessionRepository() }
    val sessionActive = remember { mutableStateOf(true) }
    val refreshing = remember { mutableStateOf(false) }
    val goalId = remember { mutableStateOf<String?>(null) }
    val snackMessage = remember { mutableStateOf<String?>(null) }
    val examId = remember { mutableStateOf<String?>(null) }
    val scopeTreeState = remember { mutableStateOf<ScopeTree?>(null) }
    val showAll = remember { mutableStateOf(true) }
    val selectedTopics = remember { mutableStateOf<Set<String>>(emptySet()) }
    val excludedSubjects = remember { mutableStateOf<Set<String>>(emptySet()) }
    val excludedConcepts = remember { mutableStateOf<Set<String>>(emptySet()) }
    val expandedKeys = remember { mutableStateOf<Set<String>>(emptySet()) }
    val showScopeSheet = remember { mutableStateOf(false) }

    // Built once per repo and run once by the effect below.
    val planLoad = remember(repo) {
        PlanLoadContinuation(
            repo, sessionActive, goalId, examId, scopeTreeState, showAll,
            selectedTopics, excludedSubjects, excludedConcepts, showScopeSheet, null, 0
        )
    }
    LaunchedEffect(Unit) { planLoad(this) }

    // True when showAll is on or at least one topic is picked.
    val hasFilters = showAll.value || selectedTopics.value.isNotEmpty()
    val scopeTree = scopeTreeState.value

    // Counts concepts with marks (tuCount > 0) that are neither in an excluded subject nor
    // excluded themselves, recomputed when the tree or either set changes. Concepts with questions
    // but no marks never count here, unlike the list in SubjectScopeCard.
    val remainingConcepts = remember(scopeTree, excludedSubjects.value, excludedConcepts.value) {
        var count = 0
        for (subject in scopeTree?.subjects.orEmpty()) {
            if (excludedSubjects.value.contains(subject.subjectId)) continue
            for (topic in subject.topics) {
                for (concept in topic.concepts.orEmpty()) {
                    if (!excludedConcepts.value.contains(concept.conceptId) && concept.tuCount > 0) count++
                }
            }
        }
        count
    }

    // countAll applies the same rule without exclusions and is recounted on every recomposition.
    // The remainingConcepts - countAll passed below is therefore zero or negative: keeping 7 of 10
    // passes -3.
    var countAll = 0
    for (subject in scopeTree?.subjects.orEmpty()) {
        for (topic in subject.topics) {
            for (concept in topic.concepts.orEmpty()) {
                if (concept.tuCount > 0) countAll++
            }
        }
    }

    Scaffold(
        topBar = PrivacyScreenLambda(colors, examId, onBack, 3) as @Composable () -> Unit,
        bottomBar = PlanScreenContent(
            hasFilters, remainingConcepts, remainingConcepts - countAll, scope, repo,
            showScopeSheet, refreshing, sessionActive, goalId, examId, scopeTreeState,
            showAll, selectedTopics, excludedSubjects, excludedConcepts, snackMessage
        ) as @Composable () -> Unit,
        containerColor = Color(colors.background.toULong()),
        content = PlanScreenLambda(
            sessionActive, colors, goalId, scope, repo, examId,
            scopeTreeState, showAll, selectedTopics, excludedSubjects, excludedConcepts,
            showScopeSheet, expandedKeys
        ) as @Composable (PaddingValues) -> Unit
    )

    // While a message is set, the snackbar shows it, and an effect keyed on the message runs
    // ValueAnimTask with the message state; a new message restarts that effect.
    snackMessage.value?.let { message ->
        LaunchedEffect(message) { ValueAnimTask(snackMessage, null, 3)(this) }
        Snackbar(
            modifier = Modifier.padding(16.dp),
            containerColor = Color(colors.textPrimary.toULong()),
            contentColor = Color(colors.background.toULong()),
            content = TutorScreenContent(message, 5) as @Composable () -> Unit
        )
    }
}

@Composable
fun GoalHeader(
    goal: Goal?,
    list: List<SubjectReadiness>,
    compact: Boolean,
    onEditPlan: () -> Unit,
    onOpenDetails: () -> Unit,
    projection: ScoreProjection?
) {
    val colors = AppColors.current
    // The exam name is used unless the helper check rejects it; a rejected name or a null goal
    // gives "Your plan".
    val title = goal?.examName?.takeUnless { ma.q_2.a1(it) } ?: "Your plan"
    val targetDate = goal?.targetDate
    // The date text goes through ma.q_2.q1 with 'T' and is then parsed as yyyy-MM-dd in Locale.US,
    // as midnight in the device's time zone. Any parse error gives an empty text.
    val daysLeftText = if (targetDate != null) {
        try {
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(ma.q_2.q1(targetDate, 'T'))
            if (date != null) {
                // Counts whole days ahead, rounded down: a date 36 hours ahead shows "1 days
                // left", and any past date shows "0 days left".
                Math.max(0L, (date.time - System.currentTimeMillis()) / 86400000L).toString() + " days left"
            } else {
                ""
            }
        } catch (e: Exception) {
            ""
        }
    } else {
        ""
    }

    // Totals prefer the list: its summed totals when positive, else the goal's totalConcepts, else
    // 0. Mastered uses the goal's count only for an empty list, so a non-empty list whose totals
    // are all 0 pairs the goal's total with the list's mastered sum.
    var masteredSum = 0
    for (readiness in list) masteredSum += readiness.masteredConcepts
    var totalSum = 0
    for (readiness in list) totalSum += readiness.totalConcepts
    val totalFromList: Int? = if (totalSum > 0) totalSum else null
    val totalConcepts = totalFromList ?: goal?.totalConcepts ?: 0
    val masteredConcepts = if (list.isEmpty()) goal?.masteredConcepts ?: 0 else masteredSum
    // The percentage is truncated: 7 of 9 gives 77, and a total of 0 gives 0.
    val percent = if (totalConcepts > 0) (masteredConcepts.toFloat() / totalConcepts * 100.0F).toInt() else 0

    ShowcaseComponents.AnimatedCard(
        null, DividerSizes.thickWidth, null, 0,
        ReadinessCardContent(
            totalConcepts, masteredConcepts, colors, percent, list, title,
            daysLeftText, projection, onOpenDetails, compact, onEditPlan
        )
    )
}

/**
 * Every failed check returns -9223372036854775807, which is Long.MIN_VALUE + 1. A value is
 * returned only when all checks on the header word at offset pass.
 */
fun readTimestamp(data: ParsableByteArray, offset: Int, expectedId: Int): Long {
    data.F(offset)
    // When data.a() is below 5, the marker is returned before anything is read.
    if (data.a() < 5) {
        return -9223372036854775807L
    }
    val header = data.g()
    // A header with bit 0x800000 set is rejected.
    if ((0x800000 and header) != 0) {
        return -9223372036854775807L
    }
    // Bits 8 to 20 (mask 0x1fff00, shifted right by 8) must equal expectedId; for example, a
    // header of 0x004120 yields 0x41.
    if (((0x1fff00 and header) shr 8) != expectedId) {
        return -9223372036854775807L
    }
    // Six bytes are read only when the header's bit 0x20 is set, both t() and a() are at least 7,
    // and t() has bit 0x10 set.
    if ((header and 0x20) != 0 && data.t() >= 7 && data.a() >= 7 && (data.t() and 0x10) == 16) {
        val bytes = ByteArray(6)
        data.e(bytes, 0, 6)
        // Builds a 33-bit value: bytes 0 to 3 are shifted left by 25, 17, 9 and 1, and the top bit
        // of byte 4 fills bit 0; byte 5 does not enter the result. Bytes 00 00 00 01 80 give 2 or
        // 1 = 3.
        return ((bytes[0].toLong() and 0xffL) shl 25) or
                ((bytes[1].toLong() and 0xffL) shl 17) or
                ((bytes[2].toLong() and 0xffL) shl 9) or
                ((bytes[3].toLong() and 0xffL) shl 1) or
                ((bytes[4].toLong() and 0xffL) shr 7)
    }
    return -9223372036854775807L
}

// Writes the low [count] bytes of [value] as two hex chars each, filling [dst] backwards from offset + count * 2.
fun formatBytesInto(value: Long, dst: ByteArray, offset: Int, count: Int) {
    var remaining = value
    // pos starts one past the field's last slot. Each step writes the table entry's low 8 bits at
    // pos-1 and bits 8 to 15 at pos-2, then moves two places left to the next byte. With count 2
    // and offset 0, value's low byte fills dst[2] and dst[3] and the next byte fills dst[0] and
    // dst[1]; bytes above count are ignored.
    var pos = count * 2 + offset
    for (i in 0 until count) {
        val hex = d_2.a[(remaining and 0xFFL).toInt()]
        dst[pos - 1] = hex.toByte()
        pos -= 2
        dst[pos] = (hex shr 8).toByte()
        remaining = remaining shr 8
    }
}

fun resolveConstraints(
    density: Float,
    dimension: Int,
    packedExtra: Long,
    isHeight: Boolean,
): Long {
    // The bound taken from packedExtra is used only for heights or for dimension 2, 4 or 5, and
    // only when i3.a_2.d accepts packedExtra. Every other case starts from Int.MAX_VALUE.
    val parent = if (isHeight || dimension == 2 || dimension == 4 || dimension == 5) {
        if (i3.a_2.d(packedExtra)) {
            i3.a_2.h(packedExtra)
        } else {
            Int.Companion.MAX_VALUE
        }
    } else {
        Int.Companion.MAX_VALUE
    }
    // When i3.a_2.j of packedExtra differs from that bound, the maximum comes from f.a_2.K applied
    // to the density-derived value, the j value and the bound. When they are equal, the bound
    // itself is kept.
    val max = if(
        i3.a_2.j(packedExtra) != parent) {
            f.a_2.K(d0.y0_2.m(density), i3.a_2.j(packedExtra), parent)
    } else {
        parent
    }
    return f2.f_2.P(0, max, 0, i3.a_2.g(packedExtra))
}

/**
 * Negative inputs take na.a_2.k; zero and positive inputs take na.a_2.j.
 */
fun pickSignedValue(l: Long): Long = when {
    l < 0 -> na.a_2.k
    else -> na.a_2.j
}

@Composable
fun ProvideTutorScope(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    // The policy value is remembered once, so the content is always measured by
    // tutorScopeMeasurePolicy.
    val measurePolicy = remember { tutorScopeMeasurePolicy }
    Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
}

@Composable
fun <T> showSubjectChips(selectedIndex: Int, onToggle: (T) -> Unit, all: List<T>) {
  PhaseList(all, selectedIndex, onToggle)
}

// Keeps awaiting main-pass events until every change in one of them matches.
suspend fun AwaitPointerEventScope.awaitAllLoaded(): PointerEvent {
  // Suspends for as long as no event qualifies. An event with no changes passes all() trivially
  // and is returned at once.
  while (true) {
    val ev = awaitPointerEvent(PointerEventPass.Main)
    if (ev.changes.all { v_2.a(it) }) return ev
  }
}

/**
 * Parses an optional sign, a 'P', day and time components into a Duration. Years, months and weeks
 * are rejected, because only 'D' is accepted before 'T'.
 */
fun parseIsoDuration(text: String): Duration {
    val len = text.length
    if (len == 0) throw IllegalArgumentException("The string is empty")

    var result = Duration.ZERO

    // A leading sign moves the start by one. Only '-' negates, and only once at the end, so
    // "-P1DT2H" gives minus 26 hours.
    val leading = (text[0] == '+' || text[0] == '-')
    val sign = if (leading) 1 else 0
    val hasNegativeSign = leading && text.startsWith('-')

    // Rejects "+" or "-" alone, text not starting with 'P' after the sign, and "P" with nothing
    // after it.
    if (len <= sign) throw IllegalArgumentException("No components")
    if (text[sign] != 'P') throw IllegalArgumentException()
    if (sign + 1 == len) throw IllegalArgumentException()

    val numberChars = "+-."
    var index = sign + 1
    var hasTime = false
    var prevUnit: DurationUnit? = null

    while (true) {
        if (index >= len) break
        // A second 'T', or a 'T' at the very end, is rejected.
        if (text[index] == 'T') {
            if (hasTime) throw IllegalArgumentException()
            hasTime = true
            index++
            if (index == len) throw IllegalArgumentException()
            continue
        }
        var valueEnd = index
        // The number runs over digits, '+', '-' and '.', so a sign inside a component, as in
        // "PT-5M", stays part of the value.
        while (valueEnd < text.length && (text[valueEnd] in '0'..'9' || numberChars.contains(text[valueEnd]))) valueEnd++
        val valueStr = text.substring(index, valueEnd)
        if (valueStr.isEmpty()) throw IllegalArgumentException()
        index += valueStr.length
        // A number at the very end of the text has no unit and is rejected.
        if (index < 0 || index >= text.length) throw IllegalArgumentException("Missing unit for value $valueStr")

        val unitChar = text[index++]
        // Before 'T' only days are allowed, and after it only hours, minutes and seconds, so "P1M"
        // fails here instead of meaning months.
        val unit = if (!hasTime) {
            if (unitChar != 'D') throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $unitChar")
            DurationUnit.DAYS
        } else when (unitChar) {
            'H' -> DurationUnit.HOURS
            'M' -> DurationUnit.MINUTES
            'S' -> DurationUnit.SECONDS
            else -> throw IllegalArgumentException("Invalid duration ISO time unit: $unitChar")
        }
        // Units must strictly descend, so both "PT1M2H" and "PT1H1H" fail the require with
        // IllegalArgumentException.
        require(prevUnit == null || prevUnit > unit) { "Unexpected order of duration components" }

        val dotIndex = valueStr.indexOf('.')
        // Only seconds may carry a fraction, and only with a digit before the dot. "PT1.5S" adds 1
        // second and then converts .5 to 500,000,000 nanoseconds.
        if (unit == DurationUnit.SECONDS && dotIndex > 0) {
            result += convertToRawDuration(parseLongSafe(valueStr.substring(0, dotIndex)), unit)
            val fraction = valueStr.substring(dotIndex).toDouble()
            val fractionNanos = UiHelpers.convertDuration(fraction, unit, DurationUnit.NANOSECONDS)
            require(!fractionNanos.isNaN()) { "Duration value cannot be NaN." }
            val checkNanos = fractionNanos.roundToLong()
            // A fraction whose nanosecond count falls outside ±4611686018426999999 is added at
            // millisecond precision instead.
            result += if (checkNanos in -4611686018426999999..4611686018426999999) checkNanos.nanoseconds else millisToDuration(UiHelpers.convertDuration(fraction, unit, DurationUnit.MILLISECONDS).roundToLong())
        } else {
            result += convertToRawDuration(parseLongSafe(valueStr), unit)
        }
        prevUnit = unit
    }
    if (hasNegativeSign) result = -result
    return result
}

/**
 * An empty argument list returns Collections.emptyList(). Otherwise the array is wrapped in an
 * IntArrayView over its full range, which toIntArray recognises.
 */
fun List(vararg items: Int): List<Int> {
    val length = items.size
    if (length != 0) {
        @Suppress("UNCHECKED_CAST") return IntArrayView(items, 0, items.size) as List<Int>
    }
    return Collections.emptyList()
}
