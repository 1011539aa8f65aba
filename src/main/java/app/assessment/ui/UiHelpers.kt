package app.assessment.ui

import app.navigation.routes.PracticeScreen
import app.navigation.routes.ProgressScreen
import app.navigation.routes.GoalScreen
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.MutableState
import app.repo.BelteDexRepo
import app.theme.ThemeColors
import com.beltedex.shared.model.StudyStreak

object UiHelpers {
    /** An icon in [color] before [title] over [subtitle] (DeferredActionContent). */
    @JvmStatic
    fun IconLabel(icon: ImageVector, title: String, subtitle: String, color: Long, modifier: Modifier, composer: Composer, changed: Int) =
        app.session.ui.runComposable(composer, changed) {
            Row(modifier, verticalAlignment = Alignment.CenterVertically) {
                Icon(icon, null, tint = Color(color.toULong()))
                Column(Modifier.padding(start = 8.dp)) {
                    Text(title)
                    Text(subtitle, fontSize = 12.sp)
                }
            }
        }

    /**
     * Today: a greeting, the learner's streak and this week's minutes against the weekly goal, the
     * number of active goals, and the ways on: recommendations, the profile, and studying now.
     */
    @Composable
    fun streakCard(
        displayName: String?,
        subtitle: String?,
        streak: StudyStreak,
        activeGoals: Int,
        loading: Boolean,
        onRecommendations: () -> Unit,
        onProfile: () -> Unit,
        onStudyNow: () -> Unit,
    ) {
        if (loading) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            return
        }
        // No scroll of its own: Home scrolls it under its cards.
        Column(
            Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                if (displayName.isNullOrBlank()) "Today" else "Hi, $displayName",
                style = MaterialTheme.typography.headlineSmall,
            )
            if (!subtitle.isNullOrBlank()) Text(subtitle, style = MaterialTheme.typography.bodyMedium)
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text("${streak.currentStreak}-day streak", style = MaterialTheme.typography.titleLarge)
                    Text("Longest: ${streak.longestStreak} days · Today: ${streak.todayMinutes} min")
                    val goal = streak.weeklyGoalMinutes.coerceAtLeast(1)
                    Text("This week: ${streak.weeklyActualMinutes} of ${streak.weeklyGoalMinutes} min")
                    LinearProgressIndicator(
                        progress = { (streak.weeklyActualMinutes.toFloat() / goal).coerceIn(0f, 1f) },
                        modifier = Modifier.fillMaxWidth(),
                    )
                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        listOf("M", "T", "W", "T", "F", "S", "S").forEachIndexed { i, day ->
                            Text(if (streak.daysThisWeek.getOrNull(i) == true) "[$day]" else " $day ")
                        }
                    }
                }
            }
            Text(if (activeGoals == 1) "1 active goal" else "$activeGoals active goals")
            Button(onStudyNow, Modifier.fillMaxWidth()) { Text("Study now") }
            OutlinedButton(onRecommendations, Modifier.fillMaxWidth()) { Text("Recommendations") }
            OutlinedButton(onProfile, Modifier.fillMaxWidth()) { Text("Your progress") }
        }
    }

    /** The top bars' "Back" icon. */
    @JvmStatic
    val arrowBackIcon: ImageVector
        get() = Icons.AutoMirrored.Filled.ArrowBack

    /** The ask field's "Send" icon. */
    @JvmStatic
    val sendIcon: ImageVector
        get() = Icons.AutoMirrored.Filled.Send

    /** One figure of a summary row: the value in its colour over its label. */
    @Composable
    fun StatItem(label: String, value: String, color: Color) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(value, color = color, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text(label, color = ThemeColors.textSecondary(), fontSize = 12.sp)
        }
    }

    /**
     * Loads the active plan into planState and its id into queryState; with no active plan the
     * error says so. loadingState is false when it returns.
     */
    @JvmStatic
    suspend fun loadActivePlan(
        repository: BelteDexRepo,
        queryState: MutableState<String?>,
        planState: MutableState<Any?>,
        errorState: MutableState<String?>,
        loadingState: MutableState<Boolean>,
    ) {
        loadingState.value = true
        try {
            val plan = repository.getActivePlans().plan
            planState.value = plan
            queryState.value = plan?.id?.ifBlank { null }
            errorState.value = if (plan == null) "No active plan yet." else null
        } catch (e: Exception) {
            errorState.value = e.message ?: "Failed to load your plan."
        } finally {
            loadingState.value = false
        }
    }

    /** Loads the week's schedule of the plan whose id queryState holds into scheduleState. */
    @JvmStatic
    suspend fun loadScheduleDetail(
        repository: BelteDexRepo,
        queryState: MutableState<String?>,
        scheduleState: MutableState<Any?>,
        errorState: MutableState<String?>,
        loadingState: MutableState<Boolean>,
    ) {
        val planId = queryState.value ?: return
        loadingState.value = true
        try {
            scheduleState.value = repository.fetchPlanWeek(planId)
        } catch (e: Exception) {
            errorState.value = e.message ?: "Failed to load your schedule."
        } finally {
            loadingState.value = false
        }
    }

    // The mock exam settings (mock_exam_config), custom quiz (quiz_config) and score predictor
    // (score_predictor) screens under the names that their restart lambda, QuestionNavigationAction,
    // calls them by, in the route builder's compiled form.

    @JvmStatic
    fun AssessmentSetupScreen(goalId: Int, changed: Int, onBack: () -> Any?, onStarted: (Any?) -> Any?, repo: BelteDexRepo, composer: Composer) =
        AssessmentScreens.GoalScreen(goalId, changed, onBack, onStarted, repo, composer)

    @JvmStatic
    fun DurationSetupScreen(goalId: Int, changed: Int, onBack: () -> Any?, onStarted: (Any?) -> Any?, repo: BelteDexRepo, composer: Composer) =
        AssessmentScreens.ProgressScreen(goalId, changed, onBack, onStarted, repo, composer)

    @JvmStatic
    fun ConceptPracticeScreen(goalId: Int, changed: Int, onBack: () -> Any?, onPracticeConcept: (Any?) -> Any?, repo: BelteDexRepo, composer: Composer) =
        AssessmentScreens.PracticeScreen(goalId, changed, onBack, onPracticeConcept, repo, composer)

    /** A mistake journal row: the misconception, how often it came back, and what went wrong; a tap opens its concept. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun MistakeItem(entry: com.beltedex.shared.model.MistakeEntry, onClick: () -> Any?) =
        app.navigation.routes.ListRow(
            entry.misconceptionKey.replace("_", " ").replaceFirstChar { it.uppercase() } + " \u00b7 ${entry.occurrenceCount}\u00d7",
            entry.description,
        ) { onClick() }
}
