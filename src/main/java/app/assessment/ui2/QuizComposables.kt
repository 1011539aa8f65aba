package app.assessment.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import androidx.compose.runtime.Composer
import app.session.ui.runComposable

/**
 * The quiz screens' button, card and item bodies that the typography holders (TypographyTokens, BodyTypography,
 * LabelTypography) wrap: each shows what its name says (a button its label; the custom quiz's section headers
 * as the custom quiz screen labels them).
 */
object QuizComposables {
    private fun button(label: String): (Any?, Composer, Int) -> Unit = ScopedBody { Text(label) }
    /** A label on the background's colour (the bar's Submit and Next): the text colour, as faded as the button fades its content. */
    private fun onBackground(label: String): (Any?, Composer, Int) -> Unit =
        ScopedBody { Text(label, color = AppColors.textPrimary.copy(alpha = LocalContentColor.current.alpha)) }
    private fun header(label: String): (Any?, Composer, Int) -> Unit =
        ScopedBody { Text(label, fontWeight = FontWeight.SemiBold, color = AppColors.textPrimary) }

    /**
     * A button's or a list item's body as a plain three-argument function: a holder (ComposableLambdaHolder) calls
     * its block as a Function3, which a composable lambda, also a Function2, does not pass for.
     */
    private class ScopedBody(private val body: @Composable () -> Unit) : (Any?, Composer, Int) -> Unit {
        override fun invoke(scope: Any?, composer: Composer, changed: Int) = runComposable(composer, changed, body)
    }

    // The assessment screen's bar and its submit and leave dialogs.
    @JvmField val PrevOutlinedButton = button("Previous")
    @JvmField val SubmitFilledButton = onBackground("Submit")
    @JvmField val NextButton = onBackground("Next")
    @JvmField val SubmitButton = button("Submit")
    @JvmField val CancelTextButton = button("Cancel")
    @JvmField val GoBackButtonAlt = button("Go back")
    @JvmField val LeaveTextButton = button("Leave")
    @JvmField val ContinueTextButton = button("Continue")

    // The practice screens' buttons.
    @JvmField val EndSessionButton = button("End session")
    @JvmField val ContinueOutlinedButton = button("Continue")
    @JvmField val ViewPlansButton = button("View plans")
    @JvmField val RetryButton = button("Retry")
    @JvmField val TryAnotherConceptButton = button("Try another concept")
    @JvmField val ContinueFilledButton = button("Continue")
    @JvmField val ContinueButtonAlt = button("Continue")
    @JvmField val SkipTextButton = button("Skip")

    // The custom quiz screen's parts.
    @JvmField val BuildQuizCard: @Composable ColumnScope.() -> Unit =
        { Text("Build your quiz", fontWeight = FontWeight.SemiBold, color = AppColors.textPrimary) }
    @JvmField val NoTopicsCard: @Composable ColumnScope.() -> Unit =
        { Text("No topics available", color = AppColors.textMuted) }
    @JvmField val ClearAllTextButton = button("Clear all")
    @JvmField val DividerSpacerItem: @Composable LazyItemScope.() -> Unit = { HorizontalDivider() }
    @JvmField val SecondSpacerItem: (Any?, Composer, Int) -> Unit = ScopedBody { Spacer(Modifier.height(16.dp)) }
    @JvmField val ArrowIconItem: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription = null) }
    @JvmField val QuestionsItem = header("Number of Questions")
    @JvmField val TimeLimitItem = header("Time Limit")
    @JvmField val DifficultyItem = header("Difficulty")
}
