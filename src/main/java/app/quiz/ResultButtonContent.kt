/*
 * Supplies the quiz buttons' label content as ready-made composable lambdas. Each is typed as a
 * RowScope extension, so it can be passed straight to a button's content parameter. Because each
 * value is a val in an object, every lambda is created once, and the same instance goes to every
 * call site on every recomposition. @JvmField exposes each one as a plain static field instead of
 * through a getter.
 */
package app.quiz

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.HintIconColor
import app.ui.theme.HintTextColor
import app.ui.theme.TopicIconColor
import app.ui.theme.TopicTextColor
import app.ui.theme.primaryAccent

/**
 * Label content for the quiz buttons. Each value is the content slot of a `Button`
 * or `OutlinedButton`; the button itself and its click handling live at the call site.
 */
internal object ResultButtonContent {

    /**
     * ResultSummaryCard uses this label for its filled full-width button. The 4dp vertical padding
     * adds height on top of the button's own content padding.
     */
    @JvmField
    val PracticeAgainButton: @Composable RowScope.() -> Unit = {
        Text("Practice Again", modifier = Modifier.padding(vertical = 4.dp), fontWeight = FontWeight.SemiBold)
    }

    @JvmField
    val BackToHubButton: @Composable RowScope.() -> Unit = {
        Text("Back to Hub", modifier = Modifier.padding(vertical = 4.dp), fontWeight = FontWeight.SemiBold)
    }

    /**
     * This label and the Skip label are plain text with default weight and size, so they take the
     * enclosing button's own text style.
     */
    @JvmField
    val BitMoreTimeButton: @Composable RowScope.() -> Unit = {
        Text("A bit more time")
    }

    @JvmField
    val SkipButton: @Composable RowScope.() -> Unit = {
        Text("Skip this one")
    }

    /**
     * The icon has no content description, so accessibility services announce only the "Hint"
     * text. The 6dp spacer sets the gap between the icon and the label.
     */
    @JvmField
    val HintButton: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Lightbulb,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = HintIconColor
        )
        Spacer(Modifier.width(6.dp))
        Text("Hint", color = HintTextColor, fontWeight = FontWeight.Medium)
    }

    /**
     * Uses the same icon-then-text layout as HintButton, but with an 8dp gap and the topic colours
     * instead of the hint colours.
     */
    @JvmField
    val PracticeTopicButton: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Warning,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = TopicIconColor
        )
        Spacer(Modifier.width(8.dp))
        Text(text = "Practice This Topic", color = TopicTextColor, fontWeight = FontWeight.SemiBold)
    }

    /**
     * Differs from ContinueDefaultButton by using the labelLarge typography and no extra vertical
     * padding.
     */
    @JvmField
    val ContinueButton: @Composable RowScope.() -> Unit = {
        Text("Continue", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelLarge)
    }

    @JvmField
    val ContinueNextButton: @Composable RowScope.() -> Unit = {
        Text(
            text = "Continue to Next Question",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelLarge
        )
    }

    @JvmField
    val SubmitButton: @Composable RowScope.() -> Unit = {
        Text("Submit", modifier = Modifier.padding(vertical = 4.dp), fontWeight = FontWeight.SemiBold)
    }

    /**
     * Renders exactly as SubmitButton does, with the same text, padding and weight.
     */
    @JvmField
    val ConfirmSubmitButton: @Composable RowScope.() -> Unit = {
        Text("Submit", modifier = Modifier.padding(vertical = 4.dp), fontWeight = FontWeight.SemiBold)
    }

    /**
     * The microphone emoji is part of the text string, so screen readers include it in what they
     * announce.
     */
    @JvmField
    val SpeakAnswerButton: @Composable RowScope.() -> Unit = {
        Text(text = "🎙 Speak your answer", color = primaryAccent, fontSize = 13.sp)
    }

    @JvmField
    val ContinueDefaultButton: @Composable RowScope.() -> Unit = {
        Text("Continue", modifier = Modifier.padding(vertical = 4.dp), fontWeight = FontWeight.SemiBold)
    }
}
