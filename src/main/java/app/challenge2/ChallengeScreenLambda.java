/*
 * Provides two composable bodies for the challenges screen. Kind 0 emits the "Challenges" text in
 * heading weight, and any other kind emits a back-arrow icon. Both are tinted with
 * ThemeColors.current, which is read from the composer each time they compose.
 */
package app.challenge2;

import kotlin.jvm.functions.Function2;

import app.theme.ThemeColors;

import app.assessment.ui.UiHelpers;

import kotlin.Unit;

import app.ui.material.IconKt;
import app.ui.material.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import app.ui.text.FontWeights;

/**
 * Composable lambdas of the challenges screen; {@code kind} selects which body runs.
 */
public final class ChallengeScreenLambda implements Function2 {

    /**
     * Shows the "Challenges" text (kind 0).
     */
    public static final ChallengeScreenLambda challengesContent = new ChallengeScreenLambda(0);

    /**
     * Shows the back icon (kind 1).
     */
    public static final ChallengeScreenLambda backButtonContent = new ChallengeScreenLambda(1);

    /**
     * Selects which lambda body executes.
     * 0 = challenges text
     * any other value = back icon
     */
    public final int kind;

    /**
     * Kind is fixed per instance; the two shared instances use 0 and 1.
     */
    public ChallengeScreenLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        Composer composerImpl;

        switch (kind) {
            case 0: // challengesContent
                // When the low two change bits equal 2 and the composer is skipping, the text is
                // not re-emitted.
                if ((changed & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The color comes from ThemeColors.current, so the title follows the current
                    // theme. The size stays at its default (0L), and the weight is
                    // FontWeights.heading.
                    TextKt.Text("Challenges",
                        null,
                        ThemeColors.current(composer),
                        0L,
                        null,
                        FontWeights.heading,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1572870,
                        0,
                        262074);
                }
                // Each branch returns Unit directly instead of breaking out of the switch.
                return Unit.INSTANCE;

            default: // backButtonContent
                if ((changed & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The second argument, "Back", is the icon's content description, and the tint
                    // again comes from ThemeColors.current.
                    IconKt.Icon(
                        UiHelpers.getArrowBackIcon(),
                        "Back",
                        null,
                        ThemeColors.current(composer),
                        composer,
                        48,
                        4);
                }
                return Unit.INSTANCE;
        }
    }
}
