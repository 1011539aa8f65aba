/*
 * Supplies button contents as composables that place an icon, spinner or label in the button's
 * RowScope, which callers pass as scope and with(scope) makes the receiver. Each one switches on a
 * single Boolean named expanded, but the flag's meaning differs per function: in
 * SubmitAnswerContent true shows a spinner in place of the label, while in GapPracticeContent
 * false shows the spinner.
 */
package app.quiz

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.IconResources
import app.progress2.expandMoreIcon
import app.theme.ThemeColors

/**
 * Icon and label both follow expanded, so the collapse arrow and "Hide Solution" show together.
 * The collapse arrow comes from IconResources, while the expand arrow comes from app.progress2.
 */
@Composable
fun SolutionToggleContent(
    scope: RowScope,
    expanded: Boolean
) = with(scope) {
    Icon(
        imageVector = if (expanded) IconResources.expandLessIcon() else expandMoreIcon(),
        contentDescription = null,
        modifier = Modifier.size(18.dp),
        tint = ThemeColors.accentIcon
    )
    Spacer(modifier = Modifier.width(6.dp))
    Text(
        text = if (expanded) "Hide Solution" else "Show Step-by-Step Solution",
        color = ThemeColors.accent,
        fontSize = 13.sp
    )
}
/**
 * When expanded is true, only a 20dp spinner shows and the "Submit Answer" label is not drawn, so
 * the two never appear together.
 */
@Composable
fun SubmitAnswerContent(
    scope: RowScope,
    expanded: Boolean
) = with(scope) {
    if (expanded) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = Color.e,
            strokeWidth = 2.dp
        )
    } else {
        val typography = MaterialTheme.typography
        Text(
            text = "Submit Answer",
            fontWeight = FontWeight.r,
            style = typography.m
        )
    }
}
@Composable
fun SaveRegenerateContent(
    scope: RowScope,
    expanded: Boolean
) = with(scope) {
    // Both branches end with a spacer, so the label below always has a gap before it: 8dp after
    // the spinner, 6dp after the save icon.
    if (expanded) {
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            color = Color.e,
            strokeWidth = 2.dp
        )
        Spacer(modifier = Modifier.width(8.dp))
    } else {
        Icon(
            imageVector = IconResources.saveIcon(),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = Color.e
        )
        Spacer(modifier = Modifier.width(6.dp))
    }
    Text(
        text = if (expanded) "Saving…" else "Save & regenerate",
        color = Color.e,
        fontWeight = FontWeight.s
    )
}
@Composable
fun GapPracticeContent(
    scope: RowScope,
    expanded: Boolean
) = with(scope) {
    // The test is negated here: a false flag shows the spinner with the 15sp preparing text, and
    // true shows only the 16sp continue label.
    if (!expanded) {
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            color = ThemeColors.buttonContent(),
            strokeWidth = 2.dp
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = "Preparing gap practice…",
            color = ThemeColors.buttonContent(),
            fontSize = 15.sp,
            fontWeight = FontWeight.r
        )
    } else {
        Text(
            text = "Continue to Gap Practice",
            color = ThemeColors.buttonContent(),
            fontSize = 16.sp,
            fontWeight = FontWeight.r
        )
    }
}
@Composable
fun RetryButtonContent(
    scope: RowScope,
    expanded: Boolean
) = with(scope) {
    Text(
        text = if (expanded) "Rejoin lesson" else "Retry",
        modifier = Modifier.padding(vertical = 4.dp),
        fontWeight = FontWeight.r
    )
}
@Composable
fun LeaveButtonContent(
    scope: RowScope,
    expanded: Boolean
) = with(scope) {
    // Text and colour switch together, so "End Session" is drawn in the error text colour and
    // "Back to home" in the secondary text colour.
    Text(
        text = if (expanded) "Back to home" else "End Session",
        modifier = Modifier.padding(vertical = 4.dp),
        color = if (expanded) {
             ThemeColors.secondaryText()
        } else {
             ThemeColors.errorText()
        },
        fontWeight = FontWeight.r
    )
}
@Composable
fun MicrophoneButtonContent(
    scope: RowScope,
    expanded: Boolean
) = with(scope) {
    // True gives "Enable microphone" and false gives "Open settings".
    Text(
        text = if (expanded) "Enable microphone" else "Open settings",
        fontSize = 13.sp,
        fontWeight = FontWeight.r
    )
}
