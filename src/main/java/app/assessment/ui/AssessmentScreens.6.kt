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
import java.text.SimpleDateFormat
import java.util.Locale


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

