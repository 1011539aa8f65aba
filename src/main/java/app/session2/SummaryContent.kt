/*
 * Supplies fixed composable content for buttons and lazy lists: the RowScope lambdas fill a button
 * row with a label, and the LazyItemScope lambdas render one list item, most often a titled
 * section. Each lambda is a val on a singleton object, so one instance exists per entry and
 * callers share it rather than building a new lambda on each recomposition. None takes parameters;
 * text, sizes and styling are fixed in the bodies.
 */
package app.session2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.accentColor
import app.theme.primaryTextColor
import app.theme.secondaryTextColor
import app.ui.SectionTitle

/** Static button labels and list-item headers used across the session screens. */
object SummaryContent {
    /**
     * Size is set but no color, so the text takes the content color supplied by the enclosing
     * button.
     */
    val backToTodayLabel: @Composable RowScope.() -> Unit = {
        Text("Back to Today", fontSize = 16.sp, fontWeight = FontWeight.r)
    }

    /**
     * One color value feeds both the text color and the icon tint, so the two always match. The
     * null content description keeps the icon out of accessibility readouts, and the 6dp spacer
     * separates it from the text.
     */
    val pickNextLabel: @Composable RowScope.() -> Unit = {
        val contentColor = Color.e
        Text("Pick what to practice next", color = contentColor, fontWeight = FontWeight.r)
        Spacer(Modifier.width(6.dp))
        Icon(q0.a_2.b(), contentDescription = null, modifier = Modifier.size(16.dp), tint = contentColor)
    }

    /**
     * The color is resolved by calling primaryTextColor inside the body instead of being inherited
     * from the button.
     */
    val openDueCardsLabel: @Composable RowScope.() -> Unit = {
        Text("Open SRS due cards", color = primaryTextColor(), fontWeight = FontWeight.r)
    }

    val mistakeJournalLabel: @Composable RowScope.() -> Unit = {
        Text("Mistake journal", color = primaryTextColor(), fontWeight = FontWeight.r)
    }

    /**
     * The Column stacks a 14sp title above an 11sp subtitle in the secondary color, so the header
     * occupies a single lazy item.
     */
    val recentActivityHeader: @Composable LazyItemScope.() -> Unit = {
        Column {
            Text(
                "Recent activity",
                color = primaryTextColor(),
                fontSize = 14.sp,
                fontWeight = FontWeight.s,
            )
            Text(
                "Your sessions, practice runs and quizzes.",
                color = secondaryTextColor(),
                fontSize = 11.sp,
            )
        }
    }

    @JvmField
    val firstRetryLabel: @Composable RowScope.() -> Unit = {
        Text("Retry")
    }

    /**
     * An empty 24dp-tall item with no width, giving vertical room wherever it is placed in the
     * list.
     */
    @JvmField
    val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(24.dp))
    }

    /**
     * Its content matches firstRetryLabel and thirdRetryLabel, but each is a separate property, so
     * swapping one for another changes no output.
     */
    val secondRetryLabel: @Composable RowScope.() -> Unit = {
        Text("Retry")
    }

    /**
     * notebookHeader and microChecksHeader use SectionHeader, while the other single-title
     * sections use SectionTitle.
     */
    val notebookHeader: @Composable LazyItemScope.() -> Unit = {
        SectionHeader("Notebook")
    }

    val microChecksHeader: @Composable LazyItemScope.() -> Unit = {
        SectionHeader("Micro-checks")
    }

    val misconceptionsTitle: @Composable LazyItemScope.() -> Unit = {
        SectionTitle("Misconceptions")
    }

    @JvmField
    val resumeTeachingLabel: @Composable RowScope.() -> Unit = {
        Text("Resume teaching")
    }

    @JvmField
    val practiceLabel: @Composable RowScope.() -> Unit = {
        Text("Practice")
    }

    @JvmField
    val askTutorLabel: @Composable RowScope.() -> Unit = {
        Text("Ask tutor")
    }

    val thirdRetryLabel: @Composable RowScope.() -> Unit = {
        Text("Retry")
    }

    /**
     * Unlike the plain labels, it sets its own accent color and 14sp size instead of taking the
     * button's.
     */
    @JvmField
    val lessonReplayLabel: @Composable RowScope.() -> Unit = {
        Text(
            "\u25b6  Lesson replay",
            color = accentColor(),
            fontSize = 14.sp,
            fontWeight = FontWeight.r,
        )
    }

    val notesTitle: @Composable LazyItemScope.() -> Unit = {
        SectionTitle("Notes")
    }

    val questionsTitle: @Composable LazyItemScope.() -> Unit = {
        SectionTitle("Questions")
    }

    val conceptMasteryTitle: @Composable LazyItemScope.() -> Unit = {
        SectionTitle("Concept mastery")
    }

    val coveredTitle: @Composable LazyItemScope.() -> Unit = {
        SectionTitle("What we covered")
    }
    // The session screens' holders (PlaybackLambdas, ReviewLambdas, SessionLambdas) name these bodies too.
    @JvmField
    val reviewItem: @Composable RowScope.() -> Unit = {
        Text("Review")
    }

    @JvmField
    val retakeSection: @Composable LazyItemScope.() -> Unit = {
        SectionTitle("Retake")
    }

    @JvmField
    val identifiedGapsSection: @Composable LazyItemScope.() -> Unit = {
        SectionTitle("Identified gaps")
    }

    /**
     * Apply and Cancel carry only text; any enabled or disabled look comes from the button that
     * hosts them.
     */
    @JvmField
    val applyAction: @Composable RowScope.() -> Unit = {
        Text("Apply")
    }

    @JvmField
    val cancelButton: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    @JvmField
    val resourcesAction: @Composable RowScope.() -> Unit = {
        Text("Resources")
    }

    @JvmField
    val statusSection: @Composable LazyItemScope.() -> Unit = {
        SectionTitle("Status")
    }

    @JvmField
    val messagesButton: @Composable RowScope.() -> Unit = {
        Text("Messages")
    }

    @JvmField
    val metricsSection: @Composable LazyItemScope.() -> Unit = {
        SectionTitle("Metrics")
    }
}
