package app.practice.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import app.session.ui.PracticeSelectionItem
import app.session.ui.StudyPlanContent
import app.session.ui.SubjectTopicBrowserConcept
import app.session.ui.SubjectTopicBrowserSubject
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.clickable
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose2.ListScreen
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppColors
import app.theme.AppThemes
import app.theme.ScanRepository
import app.session.ui.SessionStatsCard
import app.ui.common.formatTheta
import com.beltedex.shared.voice.LiveMasteryRow

object AssignmentUiHelpers {
    /** The practice hub in the compiled form that PracticeContent restarts (app.practice.ui.PracticeHubScreen). */
    @JvmStatic
    fun PracticeHubScreen(
        goals: List<*>, doubts: List<*>, stats: com.beltedex.shared.model.PracticeStats?, isLoading: Boolean, onBack: ea.a_2,
        onAddGoal: ea.a_2, onSelect: ea.c_2, onRetry: ea.a_2, onOpenDoubt: ea.a_2, onClear: ea.a_2, onCreate: ea.a_2,
        onFilter: ea.a_2, onMore: ea.a_2, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = app.practice.ui.PracticeHubScreen(goals, doubts, stats, isLoading, onBack, onAddGoal, onSelect, onRetry, onOpenDoubt,
        onClear, onCreate, onFilter, onMore, composer, changed)

    /**
     * The assignments list: each assignment's title, topic and due date; a tap opens it (onOpen) and
     * Start starts it (onStart); the refresh reloads (onRetry).
     */
    @JvmStatic
    fun renderAssignmentList(
        assignments: List<*>, loading: Boolean, title: String, onBack: () -> Any?, onOpen: (Any?) -> Any?,
        onStart: (Any?) -> Any?, onRetry: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = app.session.ui.runComposable(composer, changed) {
        app.ui.compose2.ListScreen(title, loading, null, { onBack() }, { onRetry() }) {
            if (!loading && assignments.isEmpty()) item { Text("No assignments yet.") }
            items(assignments.size) { i ->
                val a = assignments[i]
                val label = (a as? com.beltedex.shared.model.Assignment)
                    ?.let { listOfNotNull(it.title, it.topic.ifBlank { null }, it.dueDate?.let { d -> "due $d" }).joinToString(" · ") }
                    ?: a.toString()
                Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                    Text(label, Modifier.weight(1f).clickable { onOpen(a) })
                    TextButton({ onStart(a) }) { Text("Start") }
                }
            }
        }
    }

    /**
     * The doubts list with its status filter: All, Open and Answered chips (onFilter(status, subject,
     * topic), status null for all), Clear (onDismiss), and a tap on a doubt opens it (onSelect).
     */
    @JvmStatic
    fun DoubtsFilterScreen(
        doubts: List<*>, loading: Boolean, title: String, onBack: () -> Any?, onFilter: (Any?, Any?, Any?) -> Any?,
        onDismiss: () -> Any?, onSelect: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = app.session.ui.runComposable(composer, changed) {
        app.ui.compose2.ListScreen(title, loading, null, { onBack() }, null) {
            item {
                Row {
                    listOf("All" to null, "Open" to "open", "Answered" to "answered").forEach { (label, status) ->
                        TextButton({ onFilter(status, null, null) }) { Text(label) }
                    }
                    TextButton({ onDismiss() }) { Text("Clear") }
                }
            }
            if (!loading && doubts.isEmpty()) item { Text("No doubts yet.") }
            items(doubts.size) { i ->
                val d = doubts[i]
                val label = (d as? com.beltedex.shared.model.Doubt)?.let { it.title.ifBlank { it.question } + " · " + it.status } ?: d.toString()
                Text(label, Modifier.fillMaxWidth().clickable { onSelect(d) }.padding(vertical = 8.dp))
            }
        }
    }

    /**
     * A tutor voice's row: its name and description, "Current" on the voice in use, a radio button
     * that chooses it (onSelect) and ▶ that plays a sample (onPreview).
     */
    @JvmStatic
    fun voiceOptionRow(voice: com.beltedex.shared.model.TutorVoice, isCurrent: Boolean, isSelected: Boolean, onSelect: Function0<*>, onPreview: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.session.ui.runComposable(composer, changed) { VoiceOptionRow(voice, isCurrent, isSelected, { onSelect() }, { onPreview() }) }

    @Composable
    private fun VoiceOptionRow(voice: com.beltedex.shared.model.TutorVoice, isCurrent: Boolean, isSelected: Boolean, onSelect: () -> Unit, onPreview: () -> Unit) {
        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            androidx.compose.material3.RadioButton(isSelected, { onSelect() }, Modifier.semantics { contentDescription = voice.displayName })
            androidx.compose.foundation.layout.Column(Modifier.weight(1f)) {
                Text(voice.displayName + if (isCurrent) " · Current" else "")
                Text(voice.voiceDescription, style = MaterialTheme.typography.bodySmall)
            }
            TextButton({ onPreview() }) { Text("▶") }
        }
    }

    /** A preference [key] as a card: its label and an on/off switch that reports the new value to onChange. */
    @JvmStatic
    @Composable
    fun MessageCard(key: String, label: String, enabled: Boolean, onChange: (Any?) -> Any?) {
        androidx.compose.material3.Card(Modifier.fillMaxWidth()) {
            Row(Modifier.padding(12.dp), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                Text(label, Modifier.weight(1f))
                androidx.compose.material3.Switch(enabled, { onChange(it) }, Modifier.semantics { contentDescription = key })
            }
        }
    }

    /**
     * Settings: the places the app leads to, the tutor's speech rate and language, the theme, sound effects and
     * figure zoom, and signing out.
     */
    @Composable
    fun renderPanel(
        onBack: () -> Unit,
        onProfile: () -> Unit,
        onSessions: () -> Unit,
        onPlan: () -> Unit,
        onStudyGoals: () -> Unit,
        onFeedback: () -> Unit,
        onSignOut: () -> Unit,
        onDeleteAccount: () -> Unit,
        onRecommendations: () -> Unit,
        onToday: () -> Unit,
        onOnboarding: () -> Unit,
        onSwitchAccount: () -> Unit,
        onHistory: () -> Unit,
        onPractice: () -> Unit,
        speechRate: Float,
        language: String,
        onSpeechRate: (Float) -> Unit,
        onLanguage: (String) -> Unit,
        saving: Boolean,
        message: String?,
        deleting: Boolean,
        error: String?,
        onDismissMessage: (() -> Unit)?,
    ) {
        var rate by remember(speechRate) { mutableFloatStateOf(speechRate) }
        ListScreen("Settings", saving || deleting, error, onBack, null) {
            if (message != null) item {
                Row {
                    Text(message, Modifier.weight(1f))
                    if (onDismissMessage != null) TextButton(onDismissMessage) { Text("OK") }
                }
            }
            item { Text("Tutor voice", style = MaterialTheme.typography.titleMedium) }
            item {
                Text("Speech rate: ${"%.1f".format(rate)}x")
                // The thumb is the first commit's (app.calsalia.ui.SliderThumb), on the slider's own interactions.
                val thumbSource = remember { androidx.compose.foundation.interaction.MutableInteractionSource() }
                val sliderColors = androidx.compose.material3.SliderDefaults.colors()
                @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
                Slider(
                    rate, { rate = it }, valueRange = 0.5f..2f, onValueChangeFinished = { onSpeechRate(rate) }, colors = sliderColors,
                    interactionSource = thumbSource, thumb = app.calsalia.ui.SliderThumb(thumbSource, sliderColors, true),
                )
            }
            item { app.settings.PreferenceOptionsContent(AppColors.current, language, onLanguage, 0).invoke(currentComposer, 0) }
            item { Text("Appearance and sound", style = MaterialTheme.typography.titleMedium) }
            item {
                val mode = app.theme.AppPrefs.systemFontFamily.collectAsState().value as String
                @Suppress("UNCHECKED_CAST")
                app.settings.PreferenceOptionsContent(AppColors.current, mode, app.screen.MultiLambda(6) as (String) -> Unit, 1)
                    .invoke(currentComposer, 0)
            }
            item {
                var sound by remember { mutableStateOf(app.audio.Earcons.enabled) }
                SettingSwitch("Sound effects", sound) { sound = it; app.settings.setSoundEffects(it) }
            }
            item {
                val zoom by app.session.ui.TutorGlobals.sheetVisibleFlow.collectAsState()
                SettingSwitch("Auto-zoom figures", zoom as Boolean) { app.settings.setFigureZoom(it) }
            }
            item { Text("Go to", style = MaterialTheme.typography.titleMedium) }
            listOf(
                "Today" to onToday, "Progress" to onProfile, "Recommendations" to onRecommendations,
                "Practice" to onPractice, "Study plan" to onPlan, "Study goals" to onStudyGoals,
                "Sessions" to onSessions, "History" to onHistory, "Feedback" to onFeedback,
                "Onboarding" to onOnboarding,
            ).forEach { (label, action) -> item { OutlinedButton(action, Modifier.fillMaxWidth()) { Text(label) } } }
            item { Text("Account", style = MaterialTheme.typography.titleMedium) }
            item { app.settings.StaySignedInSetting() }
            item { app.profile.ui.DisplayNameEditor() }
            item { TextButton(onSwitchAccount) { Text("Switch account") } }
            item { Button(onSignOut, Modifier.fillMaxWidth()) { Text("Sign out") } }
        }
    }

    /** A setting's label and its on/off switch. */
    @Composable
    private fun SettingSwitch(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
        Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f))
            androidx.compose.material3.Switch(checked, onChange, Modifier.semantics { contentDescription = label })
        }
    }

    /** The end of a session: what was covered, the score and the time, and where to go next. */
    @Composable
    fun renderSessionComplete(
        conceptLabel: String,
        correct: Int,
        total: Int,
        minutes: Int,
        onNextConcept: () -> Unit,
        onReviewMistakes: () -> Unit,
        onEnd: () -> Unit,
        onHome: () -> Unit,
    ) {
        ListScreen("Session complete", false, null, onEnd, null) {
            // The lesson's concept and its checks' accuracy, right answers and minutes: the session's stats card.
            item {
                SessionStatsCard(AppThemes.localColorsProvider.current as ScanRepository, "Session complete" to AppColors.current.primary,
                    conceptLabel, if (total > 0) correct * 100 / total else 0, correct, total, minutes).invoke(currentComposer, 0)
            }
            item { Button(onNextConcept, Modifier.fillMaxWidth()) { Text("Next concept") } }
            if (correct < total) item { OutlinedButton(onReviewMistakes, Modifier.fillMaxWidth()) { Text("Review mistakes") } }
            item { OutlinedButton(onEnd, Modifier.fillMaxWidth()) { Text("End session") } }
            // The first commit's "Back to Today" label (ComposeCache over SummaryContent).
            item { TextButton(onHome) { app.session2.ComposeCache.composable.invoke(this, currentComposer, 0) } }
        }
    }

    /**
     * Practice for a goal, drawn by the first commit's StudyPlanContent under a back-and-title row:
     * its search field over the subject browser, whose chips show each subject's topics (all of
     * [topics] where [topicsBySubject] has none for it) and the recent ones; a topic picked and
     * started starts a session on it. While nothing is there, AI Picks is the quick start; an
     * error's Try again and the empty state's Back both go back, as StudyPlanContent wires them.
     */
    @Composable
    fun renderContent(
        subjects: List<String>,
        recentTopics: List<String>,
        topics: List<String>,
        isAssignments: Boolean,
        loading: Boolean,
        title: String,
        error: String?,
        onTopic: (subject: String, topic: String) -> Unit,
        onSelectSubject: (index: Int) -> Unit,
        onQuickStart: () -> Unit,
        onBack: () -> Unit,
        onRetry: () -> Unit,
        topicsBySubject: Map<String, List<String>> = emptyMap(),
    ) {
        val browser = subjects.mapIndexed { i, s ->
            SubjectTopicBrowserSubject(i, s, (topicsBySubject[s] ?: topics).mapIndexed { j, t -> SubjectTopicBrowserConcept(j, t, s) })
        }
        val recent = (if (isAssignments) topics + recentTopics else recentTopics).distinct().mapIndexed { j, t -> PracticeSelectionItem(-1 - j, t) }
        val filter = remember(subjects) { mutableStateOf("") }
        val query = remember { mutableStateOf("") }
        val selectedIds = remember(subjects) { mutableStateOf(emptySet<Int>()) }
        val showCompleted = remember { mutableStateOf(false) }
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onBack) { Text("Back") }
                Text(title.ifBlank { if (isAssignments) "Assignments" else "Practice" }, style = MaterialTheme.typography.titleLarge)
            }
            StudyPlanContent(
                loading, error, false, emptyList(), browser, recent,
                { onTopic(it.subject, it.title) },
                { c, subjectId -> onSelectSubject(subjectId); onTopic(subjects.getOrNull(subjectId) ?: c.subject, c.name) },
                query, onBack, onQuickStart, filter, selectedIds, showCompleted,
            )(PaddingValues(0.dp))
        }
    }

    /**
     * Where the session's floating indicator rests in [corner] of its container (bit 0 the right
     * half, bit 1 the bottom half), [padding] in from the edges and never above or left of 0.
     */
    @JvmStatic
    fun calculateCellOffset(containerWidth: Float, containerHeight: Float, width: Float, height: Float, padding: Float, corner: Int): Pair<Float, Float> {
        val x = if (corner and 1 != 0) (containerWidth - width - padding).coerceAtLeast(0f) else padding
        val y = if (corner and 2 != 0) (containerHeight - height - padding).coerceAtLeast(0f) else padding
        return Pair(x, y)
    }

    /**
     * One concept of the live mastery list: its name (the concept id while it has none) and its
     * theta, in the danger colour for a row of the weakest list and the success colour otherwise.
     */
    @JvmStatic
    @Composable
    fun masteryRow(row: LiveMasteryRow, weakest: Boolean) {
        val colors = AppColors.current
        Row(Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
            Text(row.name ?: row.conceptId, Modifier.weight(1f), color = colors.textPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(formatTheta(row.theta), color = if (weakest) colors.danger else colors.success)
        }
    }

    /** The text in the secondary colour, or nothing when it is blank. */
    @JvmStatic
    @Composable
    fun OptionalText(text: String?, modifier: Modifier) {
        if (!text.isNullOrBlank()) Text(text, modifier, color = AppColors.current.textSecondary)
    }

    // The session's step views (app.session.ui.SessionHelpersSessui), for its lambdas.
    @JvmStatic @Composable fun StepIndicator(step: Int) = app.session.ui.StepIndicatorView(step)
    @JvmStatic fun ResumeVoiceSession(title: String, subtitle: String, description: String, actionLabel: String, content: (Composer, Int) -> Any?, onAction: (String) -> Any?, onDismiss: (() -> Any?)?, composer: Composer, changed: Int, defaults: Int) =
        app.session.ui.runComposable(composer, changed) {
            app.session.ui.ResumeVoiceSessionView(title, subtitle, description, actionLabel, { content(currentComposer, 1) }, onAction, onDismiss.takeIf { defaults and 64 == 0 } ?: {})
        }

    /** The tutor's bullet points under their title (app.common.BulletList). */
    @JvmStatic fun TutorBulletList(changed: Int, title: String?, items: List<*>, modifier: Modifier?, composer: Composer) =
        app.session.ui.runComposable(composer, changed) { app.common.BulletList(items.map { it.toString() }, title) }

    /** The prompt on an assignment whose due date has passed (MissedPromptText). */
    @JvmStatic @Composable fun missedPrompt(modifier: Modifier) = MissedPromptText(modifier)

    /** While a doubt is being answered (DoubtPendingText). */
    @JvmStatic @Composable fun AnimatedDoubtSection(modifier: Modifier) = DoubtPendingText(modifier)

    /** A list loading (ShimmerLoadingBars). */
    @JvmStatic @Composable fun ShimmerLoading(modifier: Modifier) = ShimmerLoadingBars(modifier)

    /** A titled list that opens and closes (ExpandableSectionView). */
    @JvmStatic @Composable fun ExpandableSection(
        title: String, items: List<*>, selected: ink.path.ArtifactMeta?, expanded: Boolean, onToggle: () -> Any?,
        modifier: Modifier, showMoreLabel: String, showLessLabel: String, collapsedCount: Int,
    ) = ExpandableSectionView(title, items, selected, expanded, onToggle, modifier, showMoreLabel, showLessLabel, collapsedCount)
}
