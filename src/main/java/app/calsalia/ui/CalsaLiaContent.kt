/*
 * Builds composable lambdas for other components' slots. These are plain functions that capture
 * their arguments and return content that is drawn later. `ActionButtonContent` returns a
 * challenge card body for a `ColumnScope`. `StartButtonContent` returns a start-button label for a
 * `RowScope`, with wording chosen from the recommendation's kind. `SliderThumb` wraps
 * `SliderDefaults.Thumb` for a Material slider's thumb slot, ignoring the `SliderState` it
 * receives. New arguments take effect only when the function is called again and a new lambda is
 * built.
 */
package app.calsalia.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.challenge2.ChallengeComposables
import app.challenge2.StartButton
import app.learn.CardKind
import app.learn.RankedRecommendation
import app.theme.ThemeColors
import app.theme.ThemeSizes
import com.beltedex.shared.model.Challenge

// ─────────────────────────────────────────────────────────────────────────────
// Challenge card
// ─────────────────────────────────────────────────────────────────────────────

/** Card content for a challenge; the start button only when [showButton] is set. */
internal fun ActionButtonContent(
    challenge: Challenge,
    showButton: Boolean,
    onBack: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Column(
        Modifier.padding(16.dp),
        Arrangement.spacedBy(6.dp),
        Alignment.u,
    ) {
        // Only underscores in the type become spaces and the case is kept, e.g. "daily_quiz" shows
        // as "daily quiz".
        Text(challenge.type.replace('_', ' '), fontSize = 10.sp, color = ThemeColors.accent(), fontWeight = FontWeight.r)
        Text(challenge.title, fontSize = 16.sp, color = ThemeColors.textPrimary(), fontWeight = FontWeight.r)
        // A blank description (empty or whitespace only) is skipped entirely. This avoids an empty
        // `Text` and an extra 6dp gap.
        if (challenge.description.isNotBlank()) {
            Text(challenge.description, fontSize = 12.sp, color = ThemeColors.textSecondary())
        }
        // The minutes value is interpolated as is, e.g. 5 gives "≈ 5 min".
        Text("≈ ${challenge.estimatedMinutes} min", fontSize = 11.sp, color = ThemeColors.textMuted())
        // Without the button, the card ends at the minutes line.
        if (showButton) {
            // This 4dp spacer adds to the column's 6dp spacing, giving 10dp above the button.
            Spacer(Modifier.height(4.dp))
            // Clicking runs `onBack`, and the label comes from `StartButton.content`.
            Button(
                onClick = onBack,
                Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.buttonContainer()),
                content = StartButton.content,
            )
        }
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// Start button for a recommendation
// ─────────────────────────────────────────────────────────────────────────────

/** Label depends on the recommendation's kind; [friendly] picks the casual wording. */
internal fun StartButtonContent(
    recommendation: RankedRecommendation,
    sizes: ThemeSizes,
    friendly: Boolean,
): @Composable RowScope.() -> Unit = {
    val kind = recommendation.kind
    val label = when {
        // A `when` takes its first match, so the friendly branches must come first. Friendly
        // wording exists only for LEARN, PRACTICE and REVIEW. For example, REVIEW gives "Quick
        // review!" when friendly and "Start review" otherwise.
        friendly && kind == CardKind.LEARN -> "Let's learn!"
        friendly && kind == CardKind.PRACTICE -> "Let's try!"
        friendly && kind == CardKind.REVIEW -> "Quick review!"
        // Reached when `friendly` is false, or for kinds with no friendly wording.
        kind == CardKind.LEARN -> "Start learning"
        kind == CardKind.PRACTICE -> "Start practice"
        kind == CardKind.REVIEW -> "Start review"
        // QUIZ, MOCK_EXAM and DIAGNOSTIC get the same label whatever `friendly` is. Any kind not
        // listed falls through to "Continue".
        kind == CardKind.QUIZ -> "Take quiz"
        kind == CardKind.MOCK_EXAM -> "Take mock exam"
        kind == CardKind.DIAGNOSTIC -> "Start diagnostic"
        else -> "Continue"
    }
    Text(label, fontSize = sizes.buttonTextSize, fontWeight = FontWeight.s)
    Spacer(Modifier.width(8.dp))
    Icon(q0.a_2.b(), null, Modifier.size(20.dp))
}

// ─────────────────────────────────────────────────────────────────────────────
// Slider thumb
// ─────────────────────────────────────────────────────────────────────────────

@OptIn(ExperimentalMaterial3Api::class)
internal fun SliderThumb(
    interactionSource: MutableInteractionSource,
    colors: SliderColors,
    enabled: Boolean,
): @Composable (SliderState) -> Unit = {
    SliderDefaults.Thumb(interactionSource = interactionSource, colors = colors, enabled = enabled)
}
