/*
 * Three Compose screen bodies draw a student model viewer, a study planner and a streak and
 * profile page. Each gets its data as parameters, mostly as State holders owned by the caller, and
 * recomposes when those change. On the two tabbed screens the same tab holder goes to the TabRow,
 * to the tab composables and to a when block, so whatever index it holds picks the body shown. The
 * streak screen turns raw streak numbers into display strings before handing them to shared cards.
 */
package app.dashboard

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocalFireDepartment
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.AccountButtonContent
import app.modelstore.loadStudentModel
import app.planner.PlannerTabDivider
import app.planner.PlannerTabIndicator
import app.planner.PlannerTabs
import app.profile.ProfileCardContent
import app.progress.PlannerHistoryTab
import app.progress.ReadinessTab
import app.progress.StatCard
import app.progress.StreakSummary
import app.progress.StudyPlanTab
import app.session.activeStudentName
import app.streak.StreakCardContent
import app.studentmodel.ModelDetailsTab
import app.studentmodel.ModelHistoryTab
import app.studentmodel.ModelOverviewTab
import app.theme.actionColor
import app.theme.backgroundColor
import app.theme.primaryColor
import app.theme.streakColor
import app.theme.subtitleColor
import app.theme.surfaceColor
import app.theme.titleColor
import app.theme.weeklyColor
import com.beltedex.shared.model.StudentModel
import com.beltedex.shared.model.StudyStreak
import com.beltedex.shared.repository.ExamReadiness
import com.beltedex.shared.repository.StudyPlan
import com.beltedex.shared.store.StudentModelStore
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

/**
 * Picks one of three states from isLoading and model: a spinner, an empty prompt with a load
 * button, or the tab body for the loaded model.
 */
@Composable
fun StudentModelScreenContent(
    padding: PaddingValues,
    selectedTab: MutableState<Int>,
    isLoading: State<Boolean>,
    model: State<StudentModel?>,
    scope: CoroutineScope,
    store: StudentModelStore,
    requestId: Int,
    sessionCount: State<Int>,
    history: State<List<*>>
) {
    // Background comes after padding in the chain, so the padded edge around the column is not
    // painted with the background color.
    Column(Modifier.fillMaxSize().padding(padding).background(backgroundColor())) {
        TabRow(selectedTabIndex = selectedTab.value) {
            ModelTabs(selectedTab)
        }
        // The spinner shows only while loading with no model yet, so a reload over an existing
        // model keeps the old tabs visible instead of blanking them.
        if (isLoading.value && model.value == null) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            val current = model.value
            // Reached when loading has finished, or was never started, and no model arrived.
            if (current == null) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text("No model loaded", color = Color.Gray)
                        Spacer(Modifier.height(12.dp))
                        // The click only starts loadStudentModel in the given scope; the result
                        // reaches this screen through the model and isLoading holders that the
                        // caller passes in.
                        Button(onClick = { loadStudentModel(scope, requestId, store) }) {
                            LoadModelButtonContent()
                        }
                    }
                }
            } else {
                // Any index other than 0, 1 or 2 draws nothing under the tab row.
                when (selectedTab.value) {
                    0 -> ModelOverviewTab(current, sessionCount.value)
                    1 -> ModelDetailsTab(current)
                    2 -> ModelHistoryTab(history.value)
                }
            }
        }
    }
}

/**
 * Unlike the model screen, there is no empty state here; sessions, readiness, plan and history are
 * always read from their holders.
 */
@Composable
fun PlannerScreenContent(
    padding: PaddingValues,
    onAction: (Any?) -> Unit,
    dayIndex: Int,
    selectedTab: MutableIntState,
    isLoading: State<Boolean>,
    sessions: State<List<*>>,
    readiness: State<ExamReadiness>,
    plan: State<StudyPlan>,
    history: State<List<*>>
) {
    Column(Modifier.fillMaxSize().padding(padding)) {
        TabRow(
            selectedTabIndex = selectedTab.intValue,
            containerColor = surfaceColor(),
            contentColor = primaryColor(),
            indicator = { tabPositions -> PlannerTabIndicator(tabPositions) },
            divider = { PlannerTabDivider() }
        ) {
            PlannerTabs(selectedTab)
        }
        // Any loading flag replaces the whole tab body with the spinner, even when earlier data is
        // still in the holders.
        if (isLoading.value) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = primaryColor())
            }
        } else {
            // Every tab gets the same onAction callback and dayIndex, so actions raised inside a
            // tab go back to the caller rather than being handled here.
            when (selectedTab.intValue) {
                0 -> ReadinessTab(sessions.value, readiness.value, onAction, dayIndex)
                1 -> StudyPlanTab(plan.value, onAction, dayIndex)
                2 -> PlannerHistoryTab(history.value, onAction, dayIndex)
            }
        }
    }
}

/**
 * Builds a scrolling page from top to bottom: avatar header, three stat cards, streak card,
 * profile card, summary text and an account button.
 */
@Composable
fun StudyStreakScreenContent(
    padding: PaddingValues,
    onAction: () -> Unit,
    name: String,
    subtitle: String,
    streak: StudyStreak,
    sessionCount: Int,
    profileState: MutableState<Boolean>,
    context: Context,
    editState: MutableState<Boolean>
) {
    // verticalScroll comes before background, so the background is painted on the scrolling
    // content rather than only on the fixed viewport.
    Column(
        Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .background(backgroundColor())
    ) {
        Box(
            Modifier.fillMaxWidth().background(backgroundColor()).padding(vertical = 32.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // An 88dp tinted circle holds an 80dp ringed circle, which leaves a 4dp halo on
                // every side of the avatar.
                Box(
                    Modifier.size(88.dp).clip(CircleShape).background(primaryColor().copy(alpha = 0.18f)),
                    contentAlignment = Alignment.Center
                ) {
                    Box(
                        Modifier
                            .size(80.dp)
                            .clip(CircleShape)
                            .border(2.dp, primaryColor().copy(alpha = 0.6f), CircleShape)
                            .background(surfaceColor()),
                        contentAlignment = Alignment.Center
                    ) {
                        // Shows the first character of name, uppercased with Locale.ROOT so the
                        // result does not depend on the device language; an empty name leaves the
                        // circle blank.
                        Text(
                            name.take(1).uppercase(Locale.ROOT),
                            color = primaryColor(),
                            fontSize = 36.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
                Spacer(Modifier.height(12.dp))
                Text(name, color = titleColor(), fontSize = 22.sp, fontWeight = FontWeight.Bold)
                // A subtitle that is empty or only whitespace is skipped, so no blank text row
                // takes up space.
                if (!subtitle.isBlank()) {
                    Text(subtitle, color = subtitleColor(), fontSize = 14.sp)
                }
            }
        }
        Spacer(Modifier.height(16.dp))
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Each of the three cards has weight 1f, so they share the row width equally after the
            // two 12dp gaps.
            StatCard(
                Icons.Filled.LocalFireDepartment,
                streak.currentStreak.toString(),
                "Day Streak",
                streakColor(),
                Modifier.weight(1f)
            )
            StatCard(q0.a_2.p(), sessionCount.toString(), "Sessions", primaryColor(), Modifier.weight(1f))
            val weeklyMinutes = streak.weeklyMinutes
            // Minutes of 60 or more are split into hours and minutes: 135 gives "2h 15m" and
            // exactly 60 gives "1h 0m", while 45 stays "45m".
            StatCard(
                q0.c_2.l(),
                if (weeklyMinutes >= 60) "${weeklyMinutes / 60}h ${weeklyMinutes % 60}m" else "${weeklyMinutes}m",
                "This Week",
                weeklyColor(),
                Modifier.weight(1f)
            )
        }
        Spacer(Modifier.height(24.dp))
        Card(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = surfaceColor()),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
        ) {
            StreakCardContent(streak)
        }
        Spacer(Modifier.height(24.dp))
        Card(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = surfaceColor()),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
        ) {
            // Both flags are passed as mutable holders, so the profile card can read them and also
            // change them, which recomposes this screen.
            ProfileCardContent(profileState, name, context, editState)
        }
        Spacer(Modifier.height(20.dp))
        Box(Modifier.padding(horizontal = 16.dp)) {
            // Falls back to the fixed text "your student" when no active student name is set.
            val studentLabel = if (activeStudentName.isBlank()) "your student" else activeStudentName
            // Counts the true entries in weekActivity, the number of active days in the week.
            val activeDays = streak.weekActivity.count { it }.coerceAtLeast(0)
            // Goal progress may be stored either as a 0..1 fraction or as a percentage.
            val progress = streak.goalProgress
            // Progress at or below 1 is taken as a fraction and scaled: 0.75 gives 75 and 1.0
            // gives 100, while 85.0 passes as 85. toInt truncates, so 0.999 gives 99. A stored
            // percentage of exactly 1 is read as a fraction and shown as 100.
            StreakSummary(
                studentLabel,
                streak.currentStreak,
                activeDays,
                (if (progress <= 1.0f) progress * 100.0f else progress).toInt(),
                null
            )
        }
        Spacer(Modifier.height(24.dp))
        // The click runs onAction with no arguments; the container uses the action color at 12%
        // alpha, and the text and icons use the full color.
        Button(
            onClick = onAction,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(52.dp),
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = actionColor().copy(alpha = 0.12f),
                contentColor = actionColor()
            )
        ) {
            AccountButtonContent()
        }
        // The bottom spacer keeps the button from sitting flush against the end of the scroll
        // area.
        Spacer(Modifier.height(40.dp))
    }
}
