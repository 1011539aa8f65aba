/*
 * Defines fixed button labels as composable lambdas with a `RowScope` receiver, so a Material
 * `Button` can take one directly as its `content` slot. `CalsaLiaContent` uses `BackHomeButton`
 * and `CorrectAnswerCard` uses `FlipItButton` in the same package. None of them takes parameters,
 * so each label never changes.
 */
package app.calsalia.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors

/**
 * Button contents; the receiver is the button's row.
 */

internal val DoFiveMoreButton: @Composable RowScope.() -> Unit = { Text("Do 5 more", fontWeight = FontWeight.r) }

/** Outlined "Challenge a friend" button. */
internal val ChallengeFriendButton: @Composable RowScope.() -> Unit = {
    Text("Challenge a friend", color = ThemeColors.textPrimary())
}

/** "Done" text-only button. */
internal val DoneTextButton: @Composable RowScope.() -> Unit = { Text("Done", color = ThemeColors.textSecondary()) }

/** Standard "Back home" button. */
@Suppress("unused")
internal val BackHomeButton: @Composable RowScope.() -> Unit = { Text("Back home") }

/** Standard "Try again" button. */
internal val TryAgainButton: @Composable RowScope.() -> Unit = { Text("Try again") }

/**
 * Labels the full-width 52dp button in `CorrectAnswerCard`, which calls `onNext` when clicked.
 */
internal val FlipItButton: @Composable RowScope.() -> Unit = {
    Text("Flip it", fontSize = 16.sp, fontWeight = FontWeight.r)
}

/**
 * Always shows the text. `SubmitButtonContent` instead swaps in a spinner while evaluating.
 */
internal val SubmitButton: @Composable RowScope.() -> Unit = {
    Text("Submit", fontSize = 16.sp, fontWeight = FontWeight.r)
}

/**
 * Uses the same 16sp size and `FontWeight.r` as the labels around it, so these buttons look alike.
 */
internal val GotItButton: @Composable RowScope.() -> Unit = {
    Text("Got it", fontSize = 16.sp, fontWeight = FontWeight.r)
}

/**
 * Fixed 16sp label like the others. Its text has an apostrophe in a plain string literal, so no
 * escaping is needed.
 */
internal val ExplainItBackButton: @Composable RowScope.() -> Unit = {
    Text("I'll explain it back", fontSize = 16.sp, fontWeight = FontWeight.r)
}

/** Outlined "Skip and continue" button. */
internal val SkipAndContinueButton: @Composable RowScope.() -> Unit = {
    Text("Skip and continue", color = ThemeColors.textSecondary())
}

/** "Skip" text-only button. */
internal val SkipTextButton: @Composable RowScope.() -> Unit = { Text("Skip", color = ThemeColors.textSecondary()) }
