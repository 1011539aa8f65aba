package app.practice.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TextButton
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import androidx.compose.material3.Switch
import app.session.ui.*
import com.beltedex.shared.model.Beat
import com.beltedex.shared.model.Segment
import com.beltedex.shared.voice.TurnTimingMap

/**
 * Helpers that many practice and session screens share: the theme's colours by the names these
 * screens use (packed colours, for the callers that pass their composer), the colour of a subject,
 * a stat with its label, and a null-safe comparison.
 */
object ComposeHelpers {

    /** A list's loading state: a spinner in the middle of the screen. */
    @JvmStatic
    fun LoadingState(modifier: Modifier?, composer: Composer, changed: Int) = runComposable(composer, changed) {
        Box(modifier ?: Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
            androidx.compose.material3.CircularProgressIndicator()
        }
    }

    /** A list's error state: the message and Retry (onRetry); [kind] tells its uses apart. */
    @JvmStatic
    fun ErrorState(@Suppress("UNUSED_PARAMETER") kind: Int, onRetry: () -> Any?, message: String, modifier: Modifier?, composer: Composer) =
        runComposable(composer, 0) {
            Column(modifier ?: Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(message)
                TextButton({ onRetry() }) { Text("Retry") }
            }
        }

    /** A list's empty state for a topic: nothing on [topic] yet. */
    @JvmStatic
    fun EmptyState(topic: String, composer: Composer, changed: Int) = runComposable(composer, changed) {
        Text("No assignments on $topic yet.", Modifier.fillMaxWidth().padding(24.dp))
    }

    /** A preference [key] as a plain row: its label and an on/off switch that reports the new value to onChange. */
    @JvmStatic
    @Composable
    fun actionSheet(key: String, label: String, enabled: Boolean, onChange: (Any?) -> Any?) {
        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f))
            Switch(enabled, { onChange(it) })
        }
    }

    /**
     * The settings panel (AssignmentUiHelpers.renderPanel) in its 23-argument form: thirteen places,
     * the speech rate and language with their setters, the saving and deleting flags.
     */
    @JvmStatic
    fun SettingsContent(
        onBack: () -> Any?, onProfile: () -> Any?, onSessions: () -> Any?, onPlan: () -> Any?, onStudyGoals: () -> Any?,
        onFeedback: () -> Any?, onSignOut: () -> Any?, @Suppress("UNUSED_PARAMETER") onChoice: (Any?) -> Any?,
        onDeleteAccount: () -> Any?, onRecommendations: () -> Any?, onToday: () -> Any?, onOnboarding: () -> Any?,
        onSwitchAccount: () -> Any?, onHistory: () -> Any?, speechRate: Float, language: String,
        onSpeechRate: (Any?) -> Any?, onLanguage: (Any?) -> Any?, saving: Boolean,
        @Suppress("UNUSED_PARAMETER") onSaved: (Any?) -> Any?, deleting: Boolean,
        @Suppress("UNUSED_PARAMETER") onDeleted: (Any?) -> Any?, modifier: Modifier, composer: Composer, changed: Int,
    ) = runComposable(composer, changed) { Box(modifier) {
        AssignmentUiHelpers.renderPanel(
            { onBack() }, { onProfile() }, { onSessions() }, { onPlan() }, { onStudyGoals() }, { onFeedback() },
            { onSignOut() }, { onDeleteAccount() }, { onRecommendations() }, { onToday() }, { onOnboarding() },
            { onSwitchAccount() }, { onHistory() }, {}, speechRate, language, { onSpeechRate(it) }, { onLanguage(it) },
            saving, null, deleting, null, null,
        )
    } }

    @JvmStatic fun accentColor(composer: Composer): Long = AppColors.of(composer).accent.value.toLong()
    @JvmStatic fun cardColor(composer: Composer): Long = AppColors.of(composer).card.value.toLong()
    @JvmStatic fun surfaceColor(composer: Composer): Long = AppColors.of(composer).surface.value.toLong()
    @JvmStatic fun outlineColor(composer: Composer): Long = AppColors.of(composer).border.value.toLong()
    @JvmStatic fun titleTextColor(composer: Composer): Long = AppColors.of(composer).textPrimary.value.toLong()
    @JvmStatic fun subtitleTextColor(composer: Composer): Long = AppColors.of(composer).textSecondary.value.toLong()
    @JvmStatic fun bodyTextColor(composer: Composer): Long = AppColors.of(composer).textPrimary.value.toLong()

    /** An editable text on a surface (app.ui.compose.TextFieldSurface). */
    @JvmStatic @Composable fun TextSurface(text: String, onTextChange: ea.c_2) = app.ui.compose.TextFieldSurface(text) { onTextChange.invoke(it) }

    /** A chapter's status row as its restart lambda calls it (SessionStatusRowView). */
    @JvmStatic @Composable fun SessionStatusRow(chapter: app.chapter.Chapter, index: Int, current: Boolean, progress: Float?, onClick: ea.a_2) =
        SessionStatusRowView(chapter, index, current, progress) { onClick.invoke() }

    /** A titled surface that hands its title on when tapped (app.ui.compose.TitledSurface). */
    @JvmStatic @Composable fun titledSurface(title: String, onClick: ea.c_2) = app.ui.compose.TitledSurface(title) { onClick.invoke(it) }

    /** Sets a new layout node's composite key hash and applies the node block (q0.b_2.t), as the ui3 cards' inlined layouts do. */
    @JvmStatic fun setCompositeKeyHash(hash: Int, composer: Composer, setter: Function2<*, *, *>, composer2: Composer, block: Function1<*, *>) =
        q0.b_2.t(hash, composer, setter, composer2, block)

    /** Emits Spacer(Modifier.height(space)) and returns modifier.fillMaxWidth(fraction), for the button under it. */
    @JvmStatic fun spacerThenFillWidth(spacerBase: Modifier, space: Float, composer: Composer, modifier: Modifier, fraction: Float): Modifier {
        v.c_2.h(v.a2_2.g(spacerBase, space), composer)
        return v.a2_2.e(modifier, fraction)
    }

    /**
     * The palette's colour for a subject by its name: mathematics, the sciences, languages, and the
     * humanities for any other subject.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun subjectColor(name: String?, composer: Composer): Long {
        val n = name.orEmpty().lowercase()
        val argb = when {
            "math" in n || "algebra" in n || "geometry" in n || "calculus" in n -> 0xFF8B5CF6
            "science" in n || "physics" in n || "chemistry" in n || "biology" in n -> 0xFF06B6D4
            "english" in n || "language" in n || "reading" in n || "writing" in n || "literature" in n -> 0xFFEC4899
            else -> 0xFFF97316
        }
        return Color(argb).value.toLong()
    }

    /** A value over its label, the value in the given packed colour or, unspecified, the primary text colour. */
    @JvmStatic
    @Composable
    fun StatItem(label: String, value: String, valueColor: Long = Color.Unspecified.value.toLong()) {
        val colors = AppColors.current
        val color = Color(valueColor.toULong()).takeOrElse(colors.textPrimary)
        Column(modifier = Modifier.padding(horizontal = 8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(value, color = color, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Text(label, color = colors.textSecondary, fontSize = 12.sp)
        }
    }

    /** Compares two values that may be null; null sorts first. */
    @JvmStatic
    fun compareNullable(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a, b)

    private fun Color.takeOrElse(other: Color): Color = if (this == Color.Unspecified) other else this

    /** A settings switch: shows checked and hands each change to onCheckedChange. */
    @JvmStatic
    @Composable
    fun SettingsToggle(checked: Boolean, onCheckedChange: (Boolean) -> Any?) {
        Switch(checked = checked, onCheckedChange = { onCheckedChange(it) })
    }

    // The session's helpers (app.session.ui.SessionHelpersSessui), for its lambdas.
    @JvmStatic fun selectBeats(beats: List<Beat>, positionMs: Long, speed: Float): List<Beat> = reachedBeats(beats, positionMs, speed)
    /** The figure region that the tutor points at now: the last of the timed [rois] whose cue the turn has reached. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun selectRois(rois: List<*>, segmentId: String?, positionMs: Long, timing: TurnTimingMap?, speed: Float, enabled: Boolean): Any {
        val regions = rois as List<com.beltedex.shared.store.TimedRoi>
        val cued = app.narration.roiCues(regions, segmentId, positionMs, timing, speed, enabled)
        return ink.path.ArtifactMeta(regions.lastOrNull { it.id in cued }?.id)
    }
    /** The session's chapter strip (notebook.ChapterListTitle), under the name its restart lambda (app.chapter.ListPanelInvoker) calls. */
    @JvmStatic @Composable fun showChapterTimeline(chapters: List<app.chapter.Chapter>, pickedKey: String?, picked: String?, enabled: Boolean, onPick: (String?) -> Any?, selectable: Boolean) =
        notebook.ChapterListTitle(chapters, pickedKey, picked, enabled, { onPick(it) }, selectable)
    @JvmStatic @Composable fun MicroConceptList(label: String, hint: String, items: List<*>) = MicroConceptListView(label, hint, items)
    @JvmStatic @Composable fun ConceptMasterySheet(title: String, mastered: Int, total: Int, maxItems: Int, onEdit: () -> Any?, onDelete: () -> Any?, onShare: () -> Any?, onCopy: () -> Any?) =
        ConceptMasterySheetView(title, mastered, total, maxItems, onEdit, onDelete, onShare, onCopy)
    @JvmStatic fun subjectTopicBrowser(subjects: List<String>, topics: List<String>, title: String, subtitle: String, onSubject: (String) -> Any?, selected: Set<String>, enabled: Boolean, onToggle: (String) -> Any?, onStart: (Set<String>) -> Any?, onBack: () -> Any?, onOpen: (String, String) -> Any?, composer: Composer, changed: Int) =
        runComposable(composer, changed) { TopicBrowserView(subjects, topics, title, subtitle, onSubject, selected, enabled, onToggle, onStart, onBack) { onOpen(title, it) } }
    @JvmStatic fun showConceptBrowser(subjects: List<String>, topics: List<String>, title: String, subtitle: String, onSubject: (String) -> Any?, selected: Set<String>, enabled: Boolean, onToggle: (String) -> Any?, onStart: (Set<String>) -> Any?, onBack: () -> Any?, onOpen: (String) -> Any?, composer: Composer, changed: Int) =
        runComposable(composer, changed) { TopicBrowserView(subjects, topics, title, subtitle, onSubject, selected, enabled, onToggle, onStart, onBack, onOpen) }
    @JvmStatic fun MasteryScaffold(segments: List<String>, sentences: List<String>, items: List<*>, isLoading: Boolean, isPlaying: Boolean, title: String, subtitle: String, onPlay: (Int, Boolean) -> Any?, onSelect: (Any?) -> Any?, onNext: () -> Any?, onPrevious: () -> Any?, onClose: () -> Any?, composer: Composer, changed: Int) =
        runComposable(composer, changed) { MasteryScaffoldView(segments, sentences, items, isLoading, isPlaying, title, subtitle, onPlay, onSelect, onNext, onPrevious, onClose) }

    /**
     * The head of the quick-check sheet: a drag handle over the title and the button that opens the
     * peeking sheet or brings it back to a peek (enabled only when the sheet may be toggled).
     */
    @JvmStatic
    @Composable
    fun QuickCheckCard(peeking: Boolean, enabled: Boolean, onToggle: () -> Any?, modifier: Modifier) {
        val colors = AppColors.current
        Column(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Box(Modifier.size(width = 36.dp, height = 4.dp).clip(RoundedCornerShape(2.dp)).background(colors.border))
            Row(Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("Quick check", Modifier.weight(1f), color = colors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                TextButton(onClick = { onToggle() }, enabled = enabled) { Text(if (peeking) "Expand" else "Collapse") }
            }
        }
    }

    /** A section heading (app.assessment.ui.SectionLabel). */
    @JvmStatic fun SectionLabel(text: String, composer: Composer, changed: Int) =
        runComposable(composer, changed) { app.assessment.ui.SectionLabel(text) }

    /** The tutor's recommended next step (app.recommendation.RecommendationCard); a tap answers with its label. */
    @JvmStatic fun RecommendationCard2(recommendation: com.beltedex.shared.voice.Recommendation, onAnswerSpoken: ea.c_2, composer: Composer, changed: Int) =
        runComposable(composer, changed) { app.recommendation.RecommendationCard(recommendation, { onAnswerSpoken.invoke(it) }) }

    /** The exam readiness card (app.results.ReadinessPanelContent's card, headed by the overall percentage). */
    @JvmStatic fun ReadinessCard(readiness: com.beltedex.shared.voice.ExamReadiness, composer: Composer, changed: Int) {
        app.results.ReadinessPanelContent(readiness, readiness.overallPct).invoke(null, composer, 0)
    }

    /** The Open button (enabled while [enabled]), in compiled form for its restart lambda. */
    @JvmStatic fun renderOpenButton(changed: Int, onOpen: ea.a_2, modifier: Modifier, composer: Composer, enabled: Boolean) =
        runComposable(composer, changed) { androidx.compose.material3.Button({ onOpen.invoke() }, modifier, enabled) { Text("Open") } }

    /** A concept as a chip: its name, marked while it is in progress or mastered; a tap opens it. */
    @JvmStatic
    @Composable
    fun ConceptStatusChip(concept: com.beltedex.shared.model.Concept, onClick: () -> Any?) {
        androidx.compose.material3.FilterChip(concept.status != "not_started", { onClick() }, { Text(concept.name) })
    }

    /** The session's quick-check side panel (app.panel.ConceptMasteryPanel) in compiled form, for its restart lambda. */
    @JvmStatic fun ConceptMasteryPanelSlider(mode: app.chapter.ContentHolder, enabled: Boolean, onDetentRequest: ea.c_2, width: Float,
        onDetentChange: ea.e_2, content: e1.h_2, composer: Composer, changed: Int) = runComposable(composer, changed) {
        app.panel.ConceptMasteryPanel(mode, enabled, { onDetentRequest.invoke(it) }, width.dp, { a, b -> onDetentChange.invoke(a, b) }, content)
    }

    /** The session's quick-check bottom sheet (app.panel.ScrollableContainer) in compiled form, for its restart lambda. */
    @JvmStatic fun TurnPeekPanel(requested: app.chapter.ContentHolder, current: app.chapter.ContentHolder, enabled: Boolean, onSettle: ea.c_2,
        maxHeight: Float, onDetentChange: ea.e_2, onTallChange: ea.c_2, content: e1.h_2, composer: Composer, changed: Int) = runComposable(composer, changed) {
        app.panel.ScrollableContainer(requested, current, enabled, { onSettle.invoke(it) }, maxHeight.dp, { a, b -> onDetentChange.invoke(a, b) },
            { onTallChange.invoke(it) }, content)
    }

    /**
     * The session's quick-check host in compiled form (app.chapter.CardInvoker restarts it): the panel or sheet that
     * BoxConstraintsContent picks for the room that [modifier] gives, at detent [mode]; the layout switch and the
     * side panel's width go to [onWideChange] and [onWidthChange]. [onOpen] and [onClose] are not read here.
     */
    @JvmStatic fun RecommendationCard2(mode: app.chapter.ContentHolder, onDetentRequest: ea.c_2, onDetentChange: ea.e_2, modifier: Modifier,
        enabled: Boolean, onOpen: ea.a_2, onClose: ea.a_2, onWideChange: ea.c_2, onWidthChange: ea.c_2, content: e1.h_2,
        composer: Composer, changed: Int) = runComposable(composer, changed) {
        androidx.compose.foundation.layout.BoxWithConstraints(modifier) {
            app.chapter.BoxConstraintsContentHost(this, { onWideChange.invoke(it) }, { onWidthChange.invoke(it) }, mode, enabled,
                { onDetentRequest.invoke(it) }, { a, b -> onDetentChange.invoke(a, b) }, content)
        }
    }
}
