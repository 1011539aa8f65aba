/*
 * Wraps one payload with an integer tag, and Render draws a Compose fragment chosen by that tag,
 * first casting the payload to the type the chosen branch expects. Nothing else is stored, so the
 * tag and the payload's runtime type must agree: a mismatch throws ClassCastException during
 * composition, not at construction. Most branches hand off to a private helper that builds text,
 * icons or pills from model fields and takes its colors from accentColor(), textSecondary() and
 * the other color helpers. Three branches (tags 0, 16 and 27) wrap RootContent in theme or
 * text-style providers. The file-level suppression lets the code reference declarations that are
 * not public to it, such as RowScopeInstance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.theme

import android.content.res.Configuration
import androidx.compose.foundation.indication
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.InfoChip
import app.components.style.ChipTone
import app.di.learnerProfileStore
import app.dialog.DialogPane
import app.model.NextBestAction
import app.player.PlayerState
import app.root.RootContent
import app.semantics.SemanticsLambda
import app.system.SystemBarStyleEffect
import app.ui.MarkdownText
import app.ui.RemediationBody
import app.ui.RichText
import app.ui.actionLabel
import app.ui.common.StatusPill
import app.ui.common.formatTheta
import app.ui.common.resolveImageUrl
import coil.compose.AsyncImage
import com.beltedex.android.MainActivity
import com.beltedex.app.R
import com.beltedex.shared.model.AssessmentResultQuestion
import com.beltedex.shared.model.BadgeItem
import com.beltedex.shared.model.DailyBrief
import com.beltedex.shared.model.GradeResult
import com.beltedex.shared.model.LibraryFolder
import com.beltedex.shared.model.MistakeEntry
import com.beltedex.shared.model.QuizTopic
import com.beltedex.shared.model.Recommendation
import com.beltedex.shared.model.RemediationContent
import com.beltedex.shared.model.SessionMasteryItem
import com.beltedex.shared.model.SessionMicroProgressItem
import com.beltedex.shared.model.SessionReviewNote
import com.beltedex.shared.model.SessionReviewQuestion
import com.beltedex.shared.repository.PlanScheduleItem
import com.beltedex.shared.repository.PracticeQuestion
import com.beltedex.shared.repository.PracticeSession
import com.beltedex.shared.repository.SolutionStep
import com.beltedex.shared.voice.SnapshotMicroCheck
import java.util.Locale
import t0.b6_2
import androidx.compose.material3.SnackbarData
import t0.c6_2
import t0.f8_2
import t0.j_2
import t0.w7_2
import app.challenge.o0_2
import v0.g0_2

/**
 * Pairs an untyped payload with a branch number; the secondary constructors fix the tag at 0 for a
 * ColorScheme and 27 for a Typography, so those two cases cannot be given a mismatched tag.
 */
class ScreenContent(
    val payload: Any,
    val tag: Int,
) {

    constructor(colorScheme: ColorScheme) : this(colorScheme, 0)

    constructor(typography: Typography) : this(typography, 27)

    /**
     * Tags 0 through 28 select a typed branch, and any other tag treats the payload as
     * SnackbarData and shows its message, so an unknown tag with a payload of another type fails
     * on that cast.
     */
    @Composable
    fun Render() {
        // The tag picks which fragment is drawn from the payload.
        when (tag) {
            // Applies the given ColorScheme together with the app's fixed
            // AppTypography.textStyles, then composes RootContent inside that theme.
            0 -> MaterialTheme(
                colorScheme = payload as ColorScheme,
                typography = AppTypography.textStyles,
                content = RootContent,
            )
            1 -> renderDailyBrief(payload as DailyBrief)
            2 -> renderRankedRecommendation(payload as NextBestAction)
            3 -> renderBadge(payload as BadgeItem)
            4 -> Text((payload as LibraryFolder).name)
            5 -> renderGradeResult(payload as GradeResult)
            6 -> renderRemediation(payload as RemediationContent)
            // The comparison is exact and case-sensitive, so only "fill_blank" gets the blank
            // prompt; any other checkType, including "Fill_Blank", gets the typed-answer prompt.
            7 -> Text(if ((payload as SnapshotMicroCheck).checkType == "fill_blank") "Fill in the blank…" else "Type your answer…")
            8 -> renderPinnedItem(payload as PlanScheduleItem)
            9 -> renderAssessmentQuestion(payload as AssessmentResultQuestion)
            // Shows the topic's question count with a "q" suffix, for example 12 questions becomes
            // "12q".
            10 -> Text(
                "${(payload as QuizTopic).questionCount}q",
                Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                color = textSecondary(),
                fontSize = 11.sp,
            )
            11 -> renderPracticeSession(payload as PracticeSession)
            12 -> renderPracticeQuestion(payload as PracticeQuestion)
            13 -> renderSolutionStep(payload as SolutionStep)
            14 -> renderRecommendation(payload as Recommendation)
            15 -> renderMistake(payload as MistakeEntry)
            16 -> renderLearnerHeader(payload as MainActivity)
            17 -> renderPlayerControl(payload as PlayerState)
            18 -> renderMasteryItem(payload as SessionMasteryItem)
            19 -> renderMicroProgressItem(payload as SessionMicroProgressItem)
            20 -> renderReviewNote(payload as SessionReviewNote)
            21 -> renderReviewQuestion(payload as SessionReviewQuestion)
            22 -> renderSnackbarHost(payload as SnackbarHostState)
            23 -> renderWrappedSlot(payload as @Composable RowScope.() -> Unit)
            24 -> renderDialog(payload as DialogPane)
            25 -> renderActionButton(payload as c6_2)
            26 -> renderContentSlot(payload as f8_2)
            // Unlike tag 0, this sets only the bodyLarge style as the default text style for
            // RootContent and leaves the color scheme unchanged.
            27 -> ProvideTextStyle((payload as Typography).bodyLarge, RootContent)
            28 -> renderIndicatorRipple(payload as o0_2)
            else -> renderLabel((payload as SnackbarData).visuals.message)
        }
    }

    /**
     * Uses white text at several alpha levels, so it expects to be placed over a dark or colored
     * background.
     */
    @Composable
    private fun renderDailyBrief(brief: DailyBrief) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(
                "Daily brief",
                color = Color.White.copy(alpha = 0.85f),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )
            // A blank greeting, including one that holds only whitespace, falls back to the fixed
            // ready-plan line.
            Text(
                brief.greetingText.ifBlank { "Today's plan is ready" },
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppTypography.frauncesFamily,
            )
            // The spoken brief is left out entirely when blank; otherwise it is clipped to three
            // lines with an ellipsis.
            if (brief.spokenBriefText.isNotBlank()) {
                Text(
                    brief.spokenBriefText,
                    color = Color.White.copy(alpha = 0.88f),
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                )
            }
        }
    }

    /**
     * Shows the action's duration and kind as two chips under the title, for example minutes = 15
     * gives a "15 min" neutral chip followed by an accent chip from actionLabel(kind).
     */
    @Composable
    private fun renderRankedRecommendation(action: NextBestAction) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(
                "Next best action",
                color = Color.White.copy(alpha = 0.85f),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                action.title,
                color = Color.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppTypography.frauncesFamily,
            )
            Text(action.subtitle, color = Color.White.copy(alpha = 0.88f), fontSize = 14.sp)
            Spacer(Modifier.height(4.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                InfoChip("${action.minutes} min", tone = ChipTone.Neutral)
                Spacer(Modifier.width(8.dp))
                InfoChip(actionLabel(action.kind), tone = ChipTone.Accent)
            }
        }
    }

    @Composable
    private fun renderBadge(item: BadgeItem) {
        Column(
            Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val icon = item.icon
            // Trims and lowercases the icon name with the root locale so matching ignores case and
            // surrounding spaces; for example " Bolt " matches the "bolt" entry.
            val emoji = when (icon.trim().lowercase(Locale.ROOT)) {
                "trophy" -> "\ud83c\udfc6"
                "lightning-charge", "bolt", "lightning" -> "\u26a1"
                "fire" -> "\ud83d\udd25"
                "star", "stars" -> "\u2b50"
                "boxes" -> "\ud83e\uddf1"
                // An icon value that already holds a symbol character is shown as is
                else -> icon.takeIf { it.isNotBlank() && it.any { c -> c > '\u2100' } } ?: "\ud83c\udfc5"
            }
            Text(emoji, fontSize = 20.sp)
            // Clamped to one line, so long badge names are cut off rather than wrapping under the
            // symbol.
            Text(item.name, color = LocalAppColors.current.mutedText, fontSize = 10.sp, maxLines = 1)
        }
    }

    @Composable
    private fun renderGradeResult(result: GradeResult) {
        MarkdownText(result.explanationMd, Modifier.padding(12.dp), fontSize = 14f)
    }

    @Composable
    private fun renderRemediation(content: RemediationContent) {
        Column(Modifier.padding(14.dp)) {
            RemediationBody(content.narrationMd)
        }
    }

    @Composable
    private fun renderPinnedItem(item: PlanScheduleItem) {
        // The same pin icon is always drawn; only its tint changes, to the accent color when the
        // item is pinned.
        Icon(
            Icons.Filled.PushPin,
            "Pin",
            Modifier.size(18.dp),
            tint = if (item.pinned) accentColor() else textSecondary(),
        )
    }

    @Composable
    private fun renderAssessmentQuestion(question: AssessmentResultQuestion) {
        Column(Modifier.padding(12.dp)) {
            Text("Explanation", color = accentColor(), fontSize = 12.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(4.dp))
            // A null explanation becomes an empty string, so the heading is still shown above
            // empty rich text.
            RichText(question.explanation ?: "", fontSize = 13f, color = textPrimary(), lineHeight = 18f)
        }
    }

    @Composable
    private fun renderPracticeSession(session: PracticeSession) {
        Row(Modifier.padding(horizontal = 12.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            // Draws one star for each step of the streak needed to pass, filling the first
            // correctStreak of them; for example streakToPass = 3 and correctStreak = 2 give two
            // filled stars and one outline. A streak at or above the target fills every star, and
            // a target of zero or less draws nothing.
            for (index in 0 until session.streakToPass) {
                val filled = index < session.correctStreak
                Icon(
                    imageVector = if (filled) Icons.Filled.Star else Icons.Outlined.StarOutline,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = if (filled) warningColor() else textSecondary().copy(alpha = 0.4f),
                )
            }
        }
    }

    @Composable
    private fun renderPracticeQuestion(question: PracticeQuestion) {
        // Capitalizes the first character of the Bloom level before the blank check, so an empty
        // level falls back to "Practice"; for example "apply" becomes "Apply".
        val type = question.bloomLevel.replaceFirstChar { it.uppercase() }.ifBlank { "Practice" }
        Text(
            type,
            Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            color = accentColor(),
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }

    @Composable
    private fun renderSolutionStep(step: SolutionStep) {
        Text(
            step.stepContent,
            Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            color = if (step.isKeyStep) accentColor() else textSecondary(),
            fontSize = 10.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }

    @Composable
    private fun renderRecommendation(recommendation: Recommendation) {
        // Capitalize first char of module
        val module = recommendation.priority.replaceFirstChar { it.uppercase() }
        // Matching uses the raw priority and is case-sensitive, so "high" is shown in the error
        // color while "High" falls to the muted color, even though both display as "High".
        val color = when (recommendation.priority) {
            "high" -> errorColor()
            "medium" -> warningColor()
            else -> textSecondary()
        }
        Text(
            module,
            Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            color = color,
            fontSize = 10.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }

    @Composable
    private fun renderMistake(entry: MistakeEntry) {
        Text(
            "${entry.occurrenceCount}x",
            Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
            color = if (entry.occurrenceCount >= 3) errorColor() else warningColor(),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
        )
    }

    @Composable
    private fun renderLearnerHeader(activity: MainActivity) {
        // The collected value comes from a StateFlow-style source, so a change recomposes this
        // header and recomputes the dark flag.
        val mode = AppPrefs.systemFontFamily.collectAsState().value
        // An explicit "dark" or "light" choice wins over the system night mode
        val dark = when (mode) {
            "dark" -> true
            "light" -> false
            else -> (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
        }
        // The callback is rebuilt only when the activity or the dark flag changes; SideEffect then
        // runs it after every successful composition, so the system bar style follows the current
        // theme.
        val applySystemBars = remember(activity, dark) { SystemBarStyleEffect(activity, dark) }
        SideEffect(applySystemBars)
        val profile = learnerProfileStore.profile.collectAsState().value
        // The learner profile's category and the resolved dark flag choose the app theme around
        // RootContent, so a profile change recomposes the whole tree under it.
        AppTheme(profile.category(), dark, RootContent)
    }

    @Composable
    private fun renderPlayerControl(state: PlayerState) {
        // The icon shows the action a tap would take, Pause while playing and Play otherwise, and
        // the content description follows the same choice.
        Icon(
            if (state.playing) Icons.Filled.Pause else Icons.Filled.PlayArrow,
            contentDescription = if (state.playing) "Pause" else "Play",
            tint = Color.White,
        )
    }

    @Composable
    private fun renderMasteryItem(item: SessionMasteryItem) {
        Column(Modifier.padding(14.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null or blank concept name falls back to "Concept"; the weight makes the name
                // take the remaining row width so the pill stays at the end.
                val name = item.conceptName?.takeIf { it.isNotBlank() } ?: "Concept"
                Text(
                    name,
                    Modifier.weight(1f),
                    color = textPrimary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                // Compared with true because benchmarkMet is nullable; a null value hides the pill
                // just like false.
                if (item.benchmarkMet == true) {
                    StatusPill(text = "Benchmark met", color = successColor())
                }
            }
            Spacer(Modifier.height(6.dp))
            val before = item.thetaBefore
            // When thetaAfter is null the current theta is used as the after value instead.
            val after = item.thetaAfter ?: item.thetaNow
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("θ ${formatTheta(before)}", color = textSecondary(), fontSize = 13.sp)
                Text("→", color = textSecondary())
                Text(
                    "θ ${formatTheta(after)}",
                    color = if ((after ?: 0f) >= (before ?: 0f)) successColor() else errorColor(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                )
                val delta = item.thetaDelta
                if (delta != null) {
                    // Only positive deltas get an explicit "+"; for zero or negative values the
                    // text is whatever formatTheta returns, so a delta of 0.25 reads as "+"
                    // followed by the formatted 0.25.
                    val prefix = if (delta > 0) "+" else ""
                    val deltaColor = when {
                        delta > 0 -> successColor()
                        delta < 0 -> errorColor()
                        else -> textSecondary()
                    }
                    Text(
                        "$prefix${formatTheta(delta)}",
                        color = deltaColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
            // The overall accuracy line is shown only when at least one attempt exists, which
            // avoids a "0/0" line.
            if (item.attempts > 0) {
                Spacer(Modifier.height(4.dp))
                Text(
                    "${item.correct}/${item.attempts} correct overall on this concept",
                    color = textSecondary(),
                    fontSize = 11.sp,
                )
            }
        }
    }

    @Composable
    private fun renderMicroProgressItem(item: SessionMicroProgressItem) {
        Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(
                    item.key,
                    color = textPrimary(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                Spacer(Modifier.height(4.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Status matching is exact; "fragile" and "partial" share the warning color,
                    // and any other value, including blank, gets the muted color.
                    val phaseColor = when (item.status) {
                        "mastered" -> successColor()
                        "fragile", "partial" -> warningColor()
                        else -> textSecondary()
                    }
                    // A blank status is shown as "taught" but keeps the muted color picked above.
                    StatusPill(text = item.status.ifBlank { "taught" }, color = phaseColor)
                    if (item.attempts > 0) {
                        // Chooses the singular only for exactly one attempt, so 1 gives "1
                        // attempt" and 4 gives "4 attempts".
                        val suffix = if (item.attempts == 1) "attempt" else "attempts"
                        Text("${item.attempts} $suffix", color = textSecondary(), fontSize = 11.sp)
                    }
                    // A null last result draws nothing, so only attempts with a known outcome show
                    // a mark.
                    when (item.lastAttemptCorrect) {
                        true -> Text("✓ last correct", color = successColor(), fontSize = 11.sp)
                        false -> Text("✗ last wrong", color = errorColor(), fontSize = 11.sp)
                        null -> Unit
                    }
                    if (item.touchedInSession) {
                        StatusPill(text = "this session", color = warningColor())
                    }
                }
            }
            // The theta column and its spacer appear only when a last theta exists, so the text
            // column above then fills the full row.
            val theta = item.lastTheta
            if (theta != null) {
                Spacer(Modifier.width(8.dp))
                Text(
                    "θ ${formatTheta(theta)}",
                    color = textPrimary(),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }

    @Composable
    private fun renderReviewNote(note: SessionReviewNote) {
        Column(Modifier.padding(14.dp)) {
            Text(
                note.mcName?.takeIf { it.isNotBlank() } ?: "Notes",
                color = textPrimary(),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            )
            // The image block, with its spacer, is added only when resolveImageUrl returns a
            // value; its height is capped at 200dp and its width fills the note.
            val imageUrl = resolveImageUrl(note.imageUrl)
            if (imageUrl != null) {
                Spacer(Modifier.height(8.dp))
                AsyncImage(
                    model = imageUrl,
                    contentDescription = note.mcName,
                    modifier = Modifier.fillMaxWidth().heightIn(max = 200.dp),
                    alignment = Alignment.CenterStart,
                )
            }
            for (line in note.lines) {
                val answer = line.text
                // Blank lines are skipped together with their spacer, so they leave no gap in the
                // list.
                if (answer.isNotBlank()) {
                    Spacer(Modifier.height(4.dp))
                    // The line kind decides weight, size and color of the bullet text
                    val (weight, size, color) = when (line.cls.trim()) {
                        "heading" -> Triple(FontWeight.Bold, 16f, textPrimary())
                        "answer", "result" -> Triple(FontWeight.Bold, 15f, textPrimary())
                        "rule", "trick" -> Triple(FontWeight.SemiBold, 14f, textPrimary())
                        "sub", "defs", "note" -> Triple(FontWeight.Normal, 13f, textSecondary())
                        else -> Triple(FontWeight.Normal, 14f, textPrimary())
                    }
                    Row {
                        Text("·", color = textSecondary(), fontSize = size.sp)
                        Spacer(Modifier.width(6.dp))
                        // Line height is the font size plus 6; for example a heading at 16 gets 22
                        // and a note at 13 gets 19. The line kind is trimmed but matched
                        // case-sensitively.
                        RichText(answer, fontSize = size, color = color, fontWeight = weight, lineHeight = size + 6f)
                    }
                }
            }
        }
    }

    @Composable
    private fun renderReviewQuestion(question: SessionReviewQuestion) {
        Row(Modifier.padding(14.dp), verticalAlignment = Alignment.Top) {
            // A null correctness shows a neutral dot instead of a check or a cross.
            when (question.isCorrect) {
                true -> Icon(Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(20.dp), tint = successColor())
                false -> Icon(Icons.Filled.Close, contentDescription = null, modifier = Modifier.size(20.dp), tint = errorColor())
                null -> Text("·", color = textSecondary(), fontSize = 18.sp)
            }
            Spacer(Modifier.width(8.dp))
            Column(Modifier.weight(1f)) {
                // Blank feedback and blank prompts are treated as missing, so whitespace-only text
                // never renders as an empty block.
                val message = question.feedback?.takeIf { it.isNotBlank() }
                if (message != null) {
                    RichText(message, fontSize = 14f, color = textPrimary(), lineHeight = 20f)
                }
                val prompt = question.prompt?.takeIf { it.isNotBlank() }
                if (prompt != null) {
                    Spacer(Modifier.height(2.dp))
                    RichText(prompt, fontSize = 12f, color = textSecondary(), lineHeight = 18f)
                }
                // The fallback line appears only when both texts are missing; a null isCorrect
                // reads as plain "Answered", the same as false.
                if (message == null && prompt == null) {
                    val line = if (question.isCorrect == true) "Answered correctly" else "Answered"
                    Text(line, color = textSecondary(), fontSize = 13.sp)
                }
            }
        }
    }

    @Composable
    private fun renderSnackbarHost(hostState: SnackbarHostState) {
        SnackbarHost(hostState)
    }

    @Composable
    private fun renderWrappedSlot(content: @Composable RowScope.() -> Unit) {
        // Calls the slot with RowScopeInstance as its receiver and does not create a Row, so
        // whatever layout encloses this fragment places what the slot emits.
        RowScopeInstance.content()
    }

    @Composable
    private fun renderDialog(pane: DialogPane) {
        val dialogPaneDescription = stringResource(R.string.m3c_dialog)
        // The caller's modifier comes first and the width limits are added after it.
        // propagateMinConstraints passes the Box's minimum width on to the content, so the content
        // is at least that wide.
        Box(
            modifier = pane.modifier
                .sizeIn(minWidth = j_2.a.dp, maxWidth = j_2.b.dp)
                .then(Modifier.semantics { paneTitle = dialogPaneDescription }),
            propagateMinConstraints = true,
        ) {
            pane.content()
        }
    }

    @Composable
    private fun renderActionButton(container: c6_2) {
        // defaultMinSize applies its minimum height only when the incoming constraints give no
        // minimum of their own, so a parent's larger minimum still wins.
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(container.e)
                .defaultMinSize(minHeight = b6_2.a)
                .semantics(properties = SemanticsLambda(1)),
            horizontalArrangement = Arrangement.spacedBy(b6_2.b),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Passes the Row's own scope as the argument, so modifiers that need a RowScope can be
            // used inside the call.
            container.f(this)
        }
    }

    @Composable
    private fun renderContentSlot(bar: f8_2) {
        // End arrangement only moves the children when the incoming constraints make this Row
        // wider than its contents.
        Row(horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
            bar.f(this)
        }
    }

    @Composable
    private fun renderLabel(label: String) {
        Text(label)
    }

    @Composable
    private fun renderIndicatorRipple(interactionSource: o0_2) {
        // The layout id lets an enclosing custom layout find and measure this box by name. The
        // clip limits the ripple to the given shape, and indication draws the ripple in response
        // to interactions from the passed source.
        Box(
            Modifier.layoutId("indicatorRipple")
                .clip(w7_2.a(g0_2.c))
                .indication(interactionSource, ripple()),
        )
    }
}
