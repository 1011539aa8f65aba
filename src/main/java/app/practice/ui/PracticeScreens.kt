package app.practice.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.goal.ui.GoalListContent
import app.goal.ui.goalOf
import app.navigation.routes.AppScreens
import app.ui.compose.ComposeContentLambda
import app.session.ui.ResumePromptContent
import app.notebook.ui.LocalRecommendationAction
import app.notebook.ui.SessionCompleteBanner
import app.notebook.ui.SessionEndContent
import app.notebook.ui.SessionSummaryContent
import app.ui.compose2.EmptyNote
import app.ui.compose2.ListScreen
import app.ui.compose2.RecordCard
import com.beltedex.shared.model.PracticeStats
import com.beltedex.shared.model.Recommendation
import com.beltedex.shared.repository.StudyPlanItem
import com.beltedex.shared.voice.SessionEndSummary

object PracticeScreens {
    /**
     * The learner's study goals: the goals' top bar (ComposeContentLambda kind 28, "Your Goals" and its back icon), the
     * form that adds a goal with its subject and weekly minutes, and the first commit's GoalListContent (loading, error
     * with Retry, "No goals yet" or a GoalCard per goal, whose bin removes it).
     */
    @Composable
    fun study(
        goals: List<Map<String, Any>>,
        loading: Boolean,
        error: String?,
        onBack: () -> Unit,
        onAddGoal: (goal: String, subject: String, minutes: Int) -> Unit,
        onRefresh: () -> Unit,
        onRemoveGoal: (goal: String) -> Unit,
    ) {
        var goal by rememberSaveable { mutableStateOf("") }
        var subject by rememberSaveable { mutableStateOf("") }
        var minutes by rememberSaveable { mutableStateOf("30") }
        var removed by remember { mutableStateOf(emptySet<String>()) }
        val topBar = remember(onBack) { ComposeContentLambda(onBack, 28) }
        Scaffold(topBar = { topBar.invoke(currentComposer, 0) }) { padding ->
            Column(Modifier.padding(padding)) {
                Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(goal, { goal = it }, Modifier.fillMaxWidth(), label = { Text("Goal") }, singleLine = true)
                    OutlinedTextField(subject, { subject = it }, Modifier.fillMaxWidth(), label = { Text("Subject") }, singleLine = true)
                    OutlinedTextField(minutes, { minutes = it.filter(Char::isDigit) }, Modifier.fillMaxWidth(), label = { Text("Minutes per week") }, singleLine = true)
                    Button(
                        {
                            onAddGoal(goal.trim(), subject.trim(), minutes.toIntOrNull() ?: 0)
                            goal = ""
                        },
                        enabled = !loading && goal.isNotBlank(),
                    ) { Text("Add goal") }
                }
                // A goal removed with its bin leaves the list at once.
                GoalListContent(
                    PaddingValues(0.dp), loading, error, goals.map(::goalOf).filterNot { it.title in removed }, {},
                    { removed = removed + it.title; onRemoveGoal(it.title) }, onRefresh,
                )
            }
        }
    }

    /** The study plan: what to work on next, by concept, with the subject to practise. */
    @Composable
    fun plan(
        items: List<StudyPlanItem>,
        loading: Boolean,
        error: String?,
        onBack: () -> Unit,
        onPracticeConcept: (conceptId: String) -> Unit,
        onPracticeSubject: (subject: String) -> Unit,
        onRefresh: () -> Unit,
    ) {
        ListScreen("Study plan", loading, error, onBack, onRefresh) {
            if (!loading && items.isEmpty()) item { EmptyNote("Your plan is empty.") }
            items(items.size) { i ->
                val item = items[i]
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text(item.conceptName.ifBlank { item.conceptId }, style = MaterialTheme.typography.titleMedium)
                        Text("${item.subject ?: ""} · ${item.masteryLevel.replace('_', ' ')}", style = MaterialTheme.typography.bodySmall)
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            OutlinedButton({ onPracticeConcept(item.conceptId) }) { Text("Practice") }
                            item.subject?.takeIf { it.isNotBlank() }?.let { s ->
                                TextButton({ onPracticeSubject(s) }) { Text(s) }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Before a live session: start it on what the session prepared, resume the session that was
     * left, or name another topic to start on. [sessionKey] is the route's session id (or the stage
     * it was opened on) and [nextConcept] the id of the concept the session prepared, if kept, or
     * "resumed": unless resumed, the lobby shows the session's concept by the name the session (GET
     * /api/coach/session/{id}) gives it.
     */
    @Composable
    fun sessionLobby(
        sessionKey: String,
        stage: String,
        nextConcept: String?,
        resumeSessionId: String?,
        onResume: (stage: String, sessionId: String?) -> Unit,
        onChooseTopic: (topic: String) -> Unit,
        onStart: () -> Unit,
    ) {
        var topic by rememberSaveable { mutableStateOf("") }
        val conceptName by produceState("", sessionKey) {
            value = runCatching { AppScreens.createSessionRepository().getSession(sessionKey).conceptName }.getOrNull().orEmpty()
        }
        Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("Your session", style = MaterialTheme.typography.headlineSmall)
            if (nextConcept != "resumed" && conceptName.isNotBlank()) Text("Next up: $conceptName")
            Button(onStart, Modifier.fillMaxWidth()) { Text("Start") }
            if (resumeSessionId != null) {
                // The session's welcome-back prompt: Resume session opens the session left, Start fresh the one prepared.
                val leftConcept by produceState("", resumeSessionId) {
                    value = runCatching { AppScreens.createSessionRepository().getSession(resumeSessionId).conceptName }.getOrNull().orEmpty()
                }
                val resume = remember { mutableStateOf({ id: String -> onResume(stage, id) }) }
                ResumePromptContent(leftConcept, leftConcept.isNotBlank(), resume, { _, _ -> null }, resumeSessionId,
                    LocalContext.current, conceptName, { onStart() }, 1).invoke(currentComposer, 0)
            }
            OutlinedTextField(topic, { topic = it }, Modifier.fillMaxWidth(), label = { Text("Another topic") }, singleLine = true)
            TextButton({ onChooseTopic(topic.trim()) }, enabled = topic.isNotBlank()) { Text("Start on this topic") }
        }
    }

    /**
     * After a live session: its end (SessionCompleteBanner, with the concept), time, how far the lesson went and score
     * (the first commit's SessionSummaryContent card),
     * the first commit's session-end card (SessionEndContent: the checks, readiness and recommended next steps), and the ways on (the next concept, a recommended action, a new session, or
     * finishing). How far is [segmentIndex] + 1 of [totalSegments], the step the lesson's header last counted.
     */
    @Composable
    fun sessionSummary(
        elapsedSeconds: Int,
        totalSegments: Int,
        segmentIndex: Int,
        conceptLabel: String,
        correct: Int,
        total: Int,
        onFinish: () -> Unit,
        onNewSession: () -> Unit,
        summary: SessionEndSummary?,
        onNextConcept: (conceptId: String) -> Unit,
        onRecommended: (conceptId: String, action: String) -> Unit,
        error: String?,
    ) {
        ListScreen("Session summary", false, error, onFinish, null) {
            item { SessionCompleteBanner(conceptLabel, correct, total, segmentIndex + 1, totalSegments) }
            item { SessionSummaryContent(totalSegments, elapsedSeconds, segmentIndex + 1, total, correct, 1)(this) }
            summary?.nextConcept?.let { next ->
                item { Button({ onNextConcept(next.conceptId) }, Modifier.fillMaxWidth()) { Text("Next: ${next.conceptName ?: next.conceptId}") } }
            }
            // the first commit's session-end card: the concept's checks, readiness and the next steps, each started on a tap
            summary?.let { s ->
                item {
                    val haptics = app.navigation.routes.rememberHaptics()
                    CompositionLocalProvider(LocalRecommendationAction provides { r -> onRecommended(r.scopeConceptId, r.kind) }) {
                        SessionEndContent(s, haptics::perform, 1)(this)
                    }
                }
            }
            item { OutlinedButton(onNewSession, Modifier.fillMaxWidth()) { Text("New session") } }
            item { TextButton(onFinish) { Text("Finish") } }
        }
    }

    /**
     * What to do next: the recommendations, the weak topics to practise, the practice totals, and
     * the ways to start practice, a review, a quiz or the plan.
     */
    @Composable
    fun renderRecommendations(
        recommendations: List<Recommendation>,
        weakTopics: List<String>,
        stats: PracticeStats,
        loading: Boolean,
        onBack: () -> Unit,
        onPractice: () -> Unit,
        onPracticeTopic: (topic: String) -> Unit,
        onRecommendation: ((Recommendation) -> Unit)?,
        onStartFirstGoal: () -> Unit,
        onReview: () -> Unit,
        onQuiz: () -> Unit,
        onPlan: () -> Unit,
        error: String?,
    ) {
        ListScreen("Recommendations", loading, error, onBack, null) {
            item {
                Text(
                    "${stats.testsCompleted} tests · ${stats.totalQuestions} questions · average ${stats.averageScore.toInt()}%",
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Button(onPractice) { Text("Practice") }
                    OutlinedButton(onReview) { Text("Review") }
                    OutlinedButton(onQuiz) { Text("Quiz") }
                }
            }
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TextButton(onStartFirstGoal) { Text("First goal") }
                    TextButton(onPlan) { Text("Study plan") }
                }
            }
            if (!loading && recommendations.isEmpty()) item { EmptyNote("No recommendations yet.") }
            items(recommendations.size) { i ->
                val r = recommendations[i]
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(12.dp)) {
                        Text(r.title, style = MaterialTheme.typography.titleMedium)
                        Text("${r.type} · ${r.durationMin} min · ${r.priority}", style = MaterialTheme.typography.bodySmall)
                        if (onRecommendation != null) TextButton({ onRecommendation(r) }) { Text("Open") }
                    }
                }
            }
            if (weakTopics.isNotEmpty()) item { Text("Weak topics", style = MaterialTheme.typography.titleMedium) }
            items(weakTopics.size) { i -> OutlinedButton({ onPracticeTopic(weakTopics[i]) }) { Text(weakTopics[i]) } }
        }
    }
}
