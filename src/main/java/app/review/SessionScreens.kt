package app.review

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.ui.graphics.vector.ImageVector

import com.beltedex.shared.store.SessionStore
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import app.session.ui.runComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import com.beltedex.shared.util.MathDisplay

object SessionScreens {
    /** A tinted banner: the title over the message, in color on a faint wash of it. */
    @JvmStatic
    fun InfoBanner(title: String, message: String, color: Long, modifier: androidx.compose.ui.Modifier, composer: Composer, changed: Int) =
        runComposable(composer, changed) { InfoBannerBody(title, message, androidx.compose.ui.graphics.Color(color.toULong()), modifier) }

    @Composable
    private fun InfoBannerBody(title: String, message: String, color: androidx.compose.ui.graphics.Color, modifier: androidx.compose.ui.Modifier) {
        androidx.compose.material3.Surface(modifier, shape = androidx.compose.foundation.shape.RoundedCornerShape(12.dp), color = color.copy(alpha = 0.1f)) {
            androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.padding(12.dp)) {
                Text(title, color = color, fontWeight = FontWeight.SemiBold)
                Text(message, color = AppColors.current.textPrimary, fontSize = 13.sp)
            }
        }
    }

    /** The live session's store while a session screen holds one; the lesson service ends it from its notification. */
    @JvmField
    @Volatile
    var sessionStore: SessionStore? = null

    /** The clock beside a due date. */
    @JvmStatic
    val scheduleIcon: ImageVector get() = Icons.Filled.Schedule

    /** The padlock on the lesson's could-not-start banner. */
    @JvmStatic
    val lockIcon: ImageVector get() = Icons.Filled.Lock

    /** One side of a card: [title] over [subtitle], then [front] and [back], the title in [color] (DeferredActionContent). */
    @JvmStatic
    fun CardSide(title: String, subtitle: String, front: String, back: String, color: Long, composer: Composer, changed: Int) =
        runComposable(composer, changed) {
            Column {
                Text(title, color = Color(color.toULong()), fontWeight = FontWeight.SemiBold)
                Text(subtitle, fontSize = 12.sp)
                Text(front)
                Text(back)
            }
        }

    /** A session's question: right or wrong, the prompt and the feedback (app.dashboard.SessionItemRenderer). */
    @JvmStatic
    fun ReviewQuestionRow(question: com.beltedex.shared.model.SessionReviewQuestion, composer: Composer, changed: Int) =
        runComposable(composer, changed) {
            Column(Modifier.padding(vertical = 6.dp)) {
                Text((if (question.isCorrect == true) "✓ " else if (question.isCorrect == false) "✗ " else "") + MathDisplay.toDisplay(question.prompt ?: ""))
                question.feedback?.let { Text(MathDisplay.toDisplay(it), fontSize = 12.sp) }
            }
        }

    /** A turn of the session's transcript: who spoke and what. */
    @JvmStatic
    fun TranscriptTurnRow(turn: com.beltedex.shared.model.SessionTranscriptTurn, composer: Composer, changed: Int) =
        runComposable(composer, changed) { Text("${turn.speaker}: ${MathDisplay.toDisplay(turn.text)}", Modifier.padding(vertical = 4.dp)) }

    /** A note of the session: its micro-concept and its lines. */
    @JvmStatic
    fun ReviewNoteRow(note: com.beltedex.shared.model.SessionReviewNote, composer: Composer, changed: Int) =
        runComposable(composer, changed) {
            Column(Modifier.padding(vertical = 6.dp)) {
                Text(note.mcName ?: note.conceptId ?: "", fontWeight = FontWeight.SemiBold)
                note.lines.forEach { Text(MathDisplay.toDisplay(it.text), fontSize = 13.sp) }
            }
        }

    /** A concept's mastery in the session: its ability before and after, and its answers. */
    @JvmStatic
    fun MasteryRow(item: com.beltedex.shared.model.SessionMasteryItem, composer: Composer, changed: Int) =
        runComposable(composer, changed) {
            val theta = { v: Float? -> v?.let { "%.2f".format(it) } ?: "–" }
            Text("${item.conceptName ?: item.conceptId}: θ ${theta(item.thetaBefore)} → ${theta(item.thetaAfter)} · ${item.correct}/${item.attempts}",
                Modifier.padding(vertical = 4.dp))
        }

    /** A micro-concept's progress in the session: its status and attempts. */
    @JvmStatic
    fun MicroProgressRow(item: com.beltedex.shared.model.SessionMicroProgressItem, composer: Composer, changed: Int) =
        runComposable(composer, changed) { Text("${item.key}: ${item.status} · ${item.attempts} attempts", Modifier.padding(vertical = 4.dp)) }

    /** A card around a section's [content] (a composable with a ColumnScope). */
    @JvmStatic
    fun SectionCard(content: Function3<Any?, Composer, Int, Any?>, composer: Composer, changed: Int) =
        runComposable(composer, changed) {
            androidx.compose.material3.Card(Modifier.padding(vertical = 4.dp)) {
                content.invoke(this, androidx.compose.runtime.currentComposer, 0)
            }
        }

    /** A small rounded chip with its label: in the accent colours while active, muted otherwise. */
    @JvmStatic
    @Composable
    fun StatusChip(label: String, active: Boolean) {
        val colors = AppColors.current
        Surface(
            shape = RoundedCornerShape(12.dp),
            color = if (active) colors.accentSoft else colors.surfaceVariant,
            contentColor = if (active) colors.accent else colors.textSecondary,
        ) {
            Text(
                label,
                Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                fontSize = 12.sp,
                fontWeight = if (active) FontWeight.SemiBold else FontWeight.Normal,
            )
        }
    }

    /** The outlined TrackChanges icon, built on its first use by the gaps header and kept here. */
    @JvmField
    var trackChangesIcon: ImageVector? = null

    /**
     * Loads a session's review (GET the session review) into [review]: [loading] is true while it
     * loads and [failed] tells, once it is done, whether it could not be had. Null states are left alone.
     */
    @JvmStatic
    suspend fun loadSessionReview(
        repository: app.repo.BelteDexRepo?,
        sessionId: String?,
        review: androidx.compose.runtime.MutableState<com.beltedex.shared.model.SessionReviewPayload?>?,
        loading: androidx.compose.runtime.MutableState<Boolean>?,
        failed: androidx.compose.runtime.MutableState<Boolean>?,
    ) {
        loading?.value = true
        val payload = if (repository != null && sessionId != null) repository.getSessionReviewForExport(sessionId) else null
        review?.value = payload
        failed?.value = payload == null
        loading?.value = false
    }

    /** A spinner over the caller's column content (the session replay's preview, ReplayPreviewInvoker, draws it). */
    @JvmStatic
    @Composable
    fun Spinner(content: e1.h_2) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            androidx.compose.material3.CircularProgressIndicator(color = AppColors.current.primary)
            content.invoke(this, androidx.compose.runtime.currentComposer, 6)
        }
    }

    /** One tile of a summary row in compiled form: the value in its colour (packed) over its label. */
    @JvmStatic
    fun ProgressRow(value: String, label: String, color: Long, composer: Composer, changed: Int) =
        runComposable(composer, changed) {
            Column(Modifier.padding(horizontal = 8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(value, color = Color(color.toULong()), fontSize = 20.sp, fontWeight = FontWeight.Bold)
                Text(label, color = AppColors.current.textSecondary, fontSize = 12.sp)
            }
        }

    /** A review image card in compiled form (the review's image rows recompose through it). */
    @JvmStatic
    fun ReviewImage(image: com.beltedex.shared.model.SessionReviewImage, composer: Composer, changed: Int) =
        ReviewForms.image(image, composer, changed)
    /** A section's heading in compiled form (TextLambda recomposes it), with its tag chip beside it when there is one. */
    @JvmStatic
    fun SectionHeader(text: String, tag: String?, composer: Composer, changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int) =
        runComposable(composer, changed) {
            androidx.compose.foundation.layout.Row(verticalAlignment = Alignment.CenterVertically) {
                SectionHeader(text)
                if (tag != null) StatusChip(tag, active = false)
            }
        }

    /** A value made on first use by initializer, with the given thread-safety mode (Kotlin's lazy, as R8 outlined it here). */
    @JvmStatic
    fun createStrategy(mode: LazyThreadSafetyMode, initializer: () -> Any?): Lazy<Any?> = lazy(mode, initializer)

    /** A recommendation to pick, in compiled form: its title and detail on a row that hands its action on. */
    @JvmStatic
    fun ChoiceCard(recommendation: app.learn.RankedRecommendation, onAction: ea.c_2, composer: Composer, changed: Int) =
        runComposable(composer, changed) {
            app.recommendations.Recommendation(recommendation) { onAction.invoke(it) }
        }

    /** A recommendation's card in compiled form: title, detail and minutes over a start button that hands its action on. */
    @JvmStatic
    fun ActionCard(recommendation: app.learn.RankedRecommendation, onAction: ea.c_2, composer: Composer, changed: Int) =
        runComposable(composer, changed) {
            val colors = AppColors.current
            Surface(shape = RoundedCornerShape(12.dp), color = colors.surfaceVariant, modifier = Modifier.padding(vertical = 4.dp)) {
                Column(Modifier.padding(16.dp)) {
                    Text(recommendation.title, color = colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    Text(recommendation.subtitle, color = colors.textSecondary, fontSize = 12.sp)
                    if (recommendation.estMinutes > 0) Text("≈ ${recommendation.estMinutes} min", color = colors.textSecondary, fontSize = 11.sp)
                    // Its label is the first commit's (app.calsalia.ui.StartButtonContent): worded by the recommendation's kind.
                    androidx.compose.material3.Button(
                        onClick = { onAction.invoke(recommendation.action) }, modifier = Modifier.padding(top = 8.dp),
                        content = app.calsalia.ui.StartButtonContent(recommendation, app.theme.ThemeSizes(), false),
                    )
                }
            }
        }

    /** A spaced-repetition card in compiled form: its concept and place over the question, the answer once revealed (both markdown); a tap hands on to onFlip. */
    @JvmStatic
    fun FlashCard(card: app.learn.ReviewCardData, index: Int, count: Int, revealed: Boolean, onFlip: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) =
        runComposable(composer, changed) {
            val colors = AppColors.current
            Surface(onClick = onFlip, shape = RoundedCornerShape(16.dp), color = colors.surfaceVariant, modifier = modifier) {
                Column(Modifier.padding(20.dp)) {
                    Text("${card.conceptName} · ${index + 1}/$count", color = colors.textSecondary, fontSize = 12.sp)
                    app.ui.RichText(MathDisplay.toDisplay(card.question), 18f, colors.textPrimary, FontWeight.SemiBold)
                    if (revealed) app.ui.RichText(MathDisplay.toDisplay(card.answer), 16f, colors.accent, modifier = Modifier.padding(top = 12.dp))
                }
            }
        }

    /** The end of a card review in compiled form: how many cards, how many graded good and again, the topic, and a done button. */
    @JvmStatic
    fun SessionSummary(reviewed: Int, again: Int, good: Int, topic: String, onDone: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) =
        runComposable(composer, changed) {
            val colors = AppColors.current
            Column(modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text("Review done", color = colors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                if (topic.isNotBlank()) Text(topic, color = colors.textSecondary, fontSize = 13.sp)
                Text("$reviewed cards · $good good · $again again", color = colors.textSecondary, fontSize = 14.sp)
                androidx.compose.material3.Button(onClick = onDone, modifier = Modifier.padding(top = 12.dp)) { Text("Done") }
            }
        }

    /** A small chip in compiled form: the label in its colour (packed) on a soft background. */
    @JvmStatic
    fun LabelChip(changed: Int, color: Long, label: String, composer: Composer) =
        runComposable(composer, changed) {
            Surface(shape = RoundedCornerShape(12.dp), color = Color(color.toULong()).copy(alpha = 0.12f)) {
                Text(label, Modifier.padding(horizontal = 10.dp, vertical = 4.dp), color = Color(color.toULong()), fontSize = 12.sp)
            }
        }

    /** The session review screen in the compiled form that DeferredScreenAction calls it with. */
    @JvmStatic
    fun ReviewScreen(
        sessionId: String, repository: app.repo.BelteDexRepo, onBack: ea.a_2, onLearn: ea.e_2, onPractice: ea.c_2,
        onAskTutor: ea.c_2, onReplay: ea.a_2, composer: Composer, changed: Int,
    ) = app.navigation.routes.GraphBForms.sessionReview(sessionId, repository, onBack, onLearn, onPractice, onAskTutor, onReplay, composer, changed)

    /** A spinner with "Analyzing…" while a session's answers are being looked at. */
    @JvmStatic
    @Composable
    fun AnalyzingLoader(modifier: Modifier) {
        Column(v.a2_2.e(modifier, 1f).padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(12.dp)) {
            androidx.compose.material3.CircularProgressIndicator(color = AppColors.current.primary)
            Text("Analyzing\u2026", color = AppColors.current.textSecondary)
        }
    }

    /** A recent session's row: its concept, when it ended, and how many answers were right; a tap opens it. */
    @JvmStatic
    @Composable
    fun RecentSessionItem(session: com.beltedex.shared.model.RecentSession, onClick: () -> Any?) {
        val score = if (session.totalQuestions > 0) "${session.correctAnswers}/${session.totalQuestions} correct" else ""
        app.navigation.routes.ListRow(
            session.conceptName.ifBlank { session.subject },
            listOf(session.completedAt.take(10), score).filter { it.isNotBlank() }.joinToString(" \u00b7 "),
        ) { onClick() }
    }

    /** A transcript image's URL as the app loads it (app.ui.common.resolveImageUrl). */
    @JvmStatic
    fun resolveAssetUrl(url: String?): String? = app.ui.common.resolveImageUrl(url)
}
