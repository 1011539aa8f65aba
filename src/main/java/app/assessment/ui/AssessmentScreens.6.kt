package app.assessment.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.concept.ui.PrivacyScreenLambda
import app.dispatch.TutorScreenContent
import app.doubts.ui.PlanScreenLambda
import app.navigation.routes.AppScreens
import app.plan.ui.GoalLoader
import app.plan.ui.PlanLoadContinuation
import app.plan.ui.PlanScreenContent
import app.plan.ui.ReadinessCardContent
import app.plan.ui.ReviewScreenLambda
import app.theme.AppTheme
import app.theme.DividerSizes
import app.tutor.ui.TutorScreenLambda2
import app.tutor.ui.ValueAnimTask
import app.ui.showcase.ShowcaseComponents
import com.beltedex.shared.model.DailyBrief
import com.beltedex.shared.model.Goal
import com.beltedex.shared.model.ScoreProjection
import com.beltedex.shared.repository.ScopeTree
import com.beltedex.shared.repository.SubjectReadiness
import o4.ParsableByteArray
import java.text.SimpleDateFormat
import java.util.Locale

@Composable
fun HomeContent(
    reloadKey: Int,
    onStartNext: (Int) -> Unit,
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
    val repo = remember { AppScreens.createSessionRepository() }
    val scope = rememberCoroutineScope()
    val colors = AppTheme.colorTokens
    val goalState = remember { mutableStateOf<Goal?>(null) }
    val briefState = remember { mutableStateOf(DailyBrief()) }
    val focusState = remember { mutableStateOf<String?>(null) }
    val topGapsState = remember { mutableStateOf(emptyList<String>()) }
    val conceptMenuState = remember { mutableStateOf(emptyList<String>()) }
    // Starts true so the first frame shows the loading state before the loader has run.
    val loadingState = remember { mutableStateOf(true) }

    val loader = remember(reloadKey, repo) {
        GoalLoader(reloadKey, repo, null, loadingState, goalState, topGapsState, conceptMenuState, briefState, focusState)
    }
    // A change of reloadKey cancels the running load and starts a new one with a freshly built
    // loader.
    LaunchedEffect(reloadKey) { loader(this) }

    Scaffold(
        topBar = TutorScreenLambda2(colors, 7),
        containerColor = colors.background,
        content = ReviewScreenLambda(
            onStartNext, onEditPlan, onOpenProgress, goalState, topGapsState,
            loadingState, briefState, conceptMenuState, focusState
        )
    )
}

/**
 * Every rejection returns the same sentinel, Long.MIN_VALUE + 1. A decoded value is never
 * negative, so any negative result means nothing was read.
 */
fun readTimestamp(data: ParsableByteArray, offset: Int, expectedId: Int): Long {
    data.F(offset)
    if (data.a() < 5) {
        return -9223372036854775807L
    }
    val header = data.g()
    // Bit 23 of the header must be clear, and bits 8–20 must hold a 13-bit id equal to expectedId.
    if ((0x800000 and header) != 0) {
        return -9223372036854775807L
    }
    if (((0x1fff00 and header) shr 8) != expectedId) {
        return -9223372036854775807L
    }
    if ((header and 0x20) != 0 && data.t() >= 7 && data.a() >= 7 && (data.t() and 0x10) == 16) {
        val bytes = ByteArray(6)
        data.e(bytes, 0, 6)
        // Builds a 33-bit value from the first 33 bits of bytes 0–4. For example, bytes 00 00 00
        // 01 80 give (1 shl 1) or (0x80 shr 7) = 3.
        return ((bytes[0].toLong() and 0xffL) shl 25) or
                ((bytes[1].toLong() and 0xffL) shl 17) or
                ((bytes[2].toLong() and 0xffL) shl 9) or
                ((bytes[3].toLong() and 0xffL) shl 1) or
                ((bytes[4].toLong() and 0xffL) shr 7)
    }
    return -9223372036854775807L
}

@Composable
fun ProgressScreen(onBack: () -> Unit) {
    val colors = AppTheme.colorTokens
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

    val planLoad = remember(repo) {
        PlanLoadContinuation(
            repo, sessionActive, goalId, examId, scopeTreeState, showAll,
            selectedTopics, excludedSubjects, excludedConcepts, showScopeSheet, null, 0
        )
    }
    LaunchedEffect(Unit) { planLoad(this) }

    val hasFilters = showAll.value || selectedTopics.value.isNotEmpty()
    val scopeTree = scopeTreeState.value

    // Memoised on the tree and both exclusion sets, and counts only concepts with tuCount > 0.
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

    // Recomputed on every composition and never subtracts exclusions, so it is always at least
    // remainingConcepts.
    var countAll = 0
    for (subject in scopeTree?.subjects.orEmpty()) {
        for (topic in subject.topics) {
            for (concept in topic.concepts.orEmpty()) {
                if (concept.tuCount > 0) countAll++
            }
        }
    }

    Scaffold(
        topBar = PrivacyScreenLambda(colors, examId, onBack, 3),
        bottomBar = PlanScreenContent(
            hasFilters, remainingConcepts, remainingConcepts - countAll, scope, repo,
            showScopeSheet, refreshing, sessionActive, goalId, examId, scopeTreeState,
            showAll, selectedTopics, excludedSubjects, excludedConcepts, snackMessage
        ),
        containerColor = colors.background,
        content = PlanScreenLambda(
            sessionActive, colors, goalId, scope, repo, examId,
            scopeTreeState, showAll, selectedTopics, excludedSubjects, excludedConcepts,
            showScopeSheet, expandedKeys
        )
    )

    snackMessage.value?.let { message ->
        LaunchedEffect(message) { ValueAnimTask(snackMessage, null, 3)(this) }
        Snackbar(
            modifier = Modifier.padding(16.dp),
            containerColor = colors.textPrimary,
            contentColor = colors.background,
            content = TutorScreenContent(message, 5)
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
    val colors = AppTheme.colorTokens
    val title = goal?.examName?.takeUnless { ma.q_2.a1(it) } ?: "Your plan"
    val targetDate = goal?.targetDate
    val daysLeftText = if (targetDate != null) {
        try {
            // Locale.US fixes the parse pattern regardless of the device locale.
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(ma.q_2.q1(targetDate, 'T'))
            if (date != null) {
                // Whole days only, rounded down and never below 0. For example, 36 hours ahead
                // shows "1 days left". A date that fails to parse shows nothing.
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

    var masteredSum = 0
    for (readiness in list) masteredSum += readiness.masteredConcepts
    var totalSum = 0
    for (readiness in list) totalSum += readiness.totalConcepts
    val totalFromList: Int? = if (totalSum > 0) totalSum else null
    // The list total is used only when it sums above 0. Otherwise it falls back to the goal, then
    // to 0.
    val totalConcepts = totalFromList ?: goal?.totalConcepts ?: 0
    // Mastered comes from the list whenever the list is non-empty, even when the total came from
    // the goal.
    val masteredConcepts = if (list.isEmpty()) goal?.masteredConcepts ?: 0 else masteredSum
    // Truncated, not rounded. For example, 2 of 3 concepts gives 66.
    val percent = if (totalConcepts > 0) (masteredConcepts.toFloat() / totalConcepts * 100.0F).toInt() else 0

    ShowcaseComponents.AnimatedCard(
        null, DividerSizes.thickWidth, null, 0,
        ReadinessCardContent(
            totalConcepts, masteredConcepts, colors, percent, list, title,
            daysLeftText, projection, onOpenDetails, compact, onEditPlan
        )
    )
}
