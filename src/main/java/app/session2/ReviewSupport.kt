package app.session2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.beltedex.shared.model.RecentSession
import com.beltedex.shared.model.ReplayMessage
import com.beltedex.shared.model.Recommendation
import com.beltedex.shared.model.SessionMicroProgressItem
import com.beltedex.shared.model.SessionReviewMeta
import com.beltedex.shared.model.SessionReviewPayload
import com.beltedex.shared.model.SessionTranscriptTurn
import androidx.compose.runtime.Composer
import app.theme.AppColors
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/** A recent session is shown by its concept's name. */
val RecentSession.title: String get() = conceptName

/** A recommendation's category is its kind (practice, review, ...). */
val Recommendation.category: String get() = type

/** A session's review is headed by its concept. */
val SessionReviewMeta.title: String get() = conceptName

val SessionReviewMeta.createdAt: String get() = startedAt

val SessionReviewMeta.durationMinutes: Int get() = durationMin

/** Where the session came from (voice, ...). */
val SessionReviewMeta.sessionType: String get() = source

/** The review screen's fixed pieces of content. */
object CompetitionItemCallback {
    /** The label of the meta card's link to the session's replay: the lesson replay's. */
    val continueLabel: @Composable RowScope.() -> Unit get() = SummaryContent.lessonReplayLabel

    /** The review list's section headers. */
    val checksHeader: @Composable LazyItemScope.() -> Unit = { SectionHeader("Checks") }
    val questionsHeader: @Composable LazyItemScope.() -> Unit = { SectionHeader("Questions") }
    val masteryHeader: @Composable LazyItemScope.() -> Unit = { SectionHeader("Mastery") }
    val misconceptionsHeader: @Composable LazyItemScope.() -> Unit = { SectionHeader("Misconceptions") }
    val coverageHeader: @Composable LazyItemScope.() -> Unit = { SectionHeader("Covered") }
}

/** The transcript's turns. */
val SessionReviewPayload.turns: List<SessionTranscriptTurn> get() = transcript

val SessionMicroProgressItem.touchedThisSession: Boolean get() = touchedInSession

/** A section's heading in the review list, as explicit-composer Kotlin calls it. */
fun SessionSectionHeader(text: String, composer: Composer, changed: Int) = ReviewSectionForm.header(text, composer, changed)

/** A section's heading in the review list: the first commit's SubtitleText. */
@Composable
fun SectionHeader(text: String) = SubtitleText(text)

/** A replay message as a list row (the message bubble), as explicit-composer Kotlin calls it. */
fun ReplayMessageRow(message: ReplayMessage, composer: Composer, changed: Int) = ReviewRowForms.message(message, composer, changed)

/** The theme's text colour in the compiled form (a Color's bits). */
val AppColors.textColor: Long get() = textPrimary.value.toLong()

/**
 * The learner's mastery streak under the profile (ReviewLoadLambda's kind 1, GET the mastery streak): its current and
 * longest days and its badges, each drawn by the first commit's ScreenContent kind 3 (the icon over the name).
 */
@Composable
fun MasteryStreakBar() {
    val streak = androidx.compose.runtime.produceState<com.beltedex.shared.model.StreakSummary?>(null) {
        value = ReviewLoadLambda(1, app.navigation.routes.AppScreens.createSessionRepository()).invoke(this) as com.beltedex.shared.model.StreakSummary
    }.value ?: return
    androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        androidx.compose.material3.Text("Mastery streak: ${streak.currentStreak} days · longest ${streak.longestStreak}")
        androidx.compose.foundation.layout.Row(androidx.compose.ui.Modifier.horizontalScroll(androidx.compose.foundation.rememberScrollState())) {
            streak.badges.forEach { androidx.compose.runtime.remember(it) { app.theme.ScreenContent(it, 3) }.Render() }
        }
    }
}
