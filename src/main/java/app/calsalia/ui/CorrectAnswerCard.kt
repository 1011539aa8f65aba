/*
 * Builds the card bodies for two outcomes as `ColumnScope` lambdas, both padded 20dp with 12dp
 * spacing. `CalsaLiaContent` shows a fixed load-failure heading, the given message and, if
 * requested, a button labelled by `BackHomeButton` that runs `onBack`. `CorrectAnswerCard` reads a
 * `FlipState.CorrectAnswer` and shows a success row, its explanation when not blank, and a
 * full-width button labelled by `FlipItButton` that runs `onNext`. The values are captured when
 * the function is called, so a new state needs a new call.
 */
package app.calsalia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import com.beltedex.shared.store.CalsaLiaStore

// ─────────────────────────────────────────────────────────────────────────────
// Deck load error
// ─────────────────────────────────────────────────────────────────────────────

/** Card content shown when the deck couldn't be loaded; the button only when [showButton] is set. */
internal fun CalsaLiaContent(msg: String, showButton: Boolean, onBack: () -> Unit): @Composable ColumnScope.() -> Unit = {
    Column(
        Modifier.padding(20.dp),
        Arrangement.spacedBy(12.dp),
        Alignment.u,
    ) {
        // The heading is fixed. Only the message below it varies.
        Text("Couldn't load Rank Flip", color = ThemeColors.textPrimary(), fontSize = 16.sp, fontWeight = FontWeight.r)
        // `msg` is shown exactly as given, without trimming or a fallback for empty text.
        Text(msg, color = ThemeColors.textSecondary(), fontSize = 13.sp)
        // When `showButton` is false the card has no action, so the caller must offer another way
        // out.
        if (showButton) {
            Button(
                onClick = onBack,
                colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.buttonContainer()),
                content = BackHomeButton,
            )
        }
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// Correct answer
// ─────────────────────────────────────────────────────────────────────────────

internal fun CorrectAnswerCard(
    flipState: CalsaLiaStore.FlipState.CorrectAnswer,
    onNext: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Column(
        Modifier.padding(20.dp),
        Arrangement.spacedBy(12.dp),
        Alignment.u,
    ) {
        // The icon and "Right!" sit in one row aligned by `Alignment.s`, with an 8dp gap. Both use
        // the success color.
        Row(verticalAlignment = Alignment.s) {
            Icon(q0.a_2.c(), null, tint = ThemeColors.success())
            Spacer(Modifier.width(8.dp))
            Text("Right!", color = ThemeColors.success(), fontSize = 22.sp, fontWeight = FontWeight.s)
        }

        // A blank explanation is skipped, so the button follows the heading directly.
        if (flipState.explanation.isNotBlank()) {
            Text(flipState.explanation, color = ThemeColors.textSecondary(), fontSize = 14.sp)
        }

        // This button always shows, so this state always offers a way forward.
        Button(
            onClick = onNext,
            Modifier.fillMaxWidth().height(52.dp),
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.buttonContainer()),
            content = FlipItButton,
        )
    }
}
