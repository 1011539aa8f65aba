/*
 * Supplies the two text bodies of the cancel-subscription dialog as Function2 composable lambdas.
 * The shared instances cancelDialogContent and periodInfoContent differ only in kind, and invoke
 * switches on it to emit either the question title or the notice that access lasts until the
 * billing period ends. Both texts leave color, size and weight at the Text defaults.
 */
package app.billing;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.ui.material.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

/**
 * Text lambdas of the cancel-subscription dialog; {@code kind} selects which text is shown.
 */
public final class SubscriptionDialogLambda implements Function2 {

    /**
     * Renders "Cancel subscription?" (kind 0).
     */
    public static final SubscriptionDialogLambda cancelDialogContent = new SubscriptionDialogLambda(0);

    /**
     * Renders the billing period notice (kind 1).
     */
    public static final SubscriptionDialogLambda periodInfoContent = new SubscriptionDialogLambda(1);

    // Determines which lambda body executes in invoke()
    public final int kind;

    /**
     * Kind is fixed at construction: only 0 selects the title, and every other value yields the
     * notice.
     */
    public SubscriptionDialogLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The composer arrives as the first argument and the change flags as a boxed Number in the
        // second.
        Composer $composer = (Composer) p1;
        int $changed = ((Number) p2).intValue();
        Composer $composerImpl;

        switch (kind) {
            // Dialog title (kind = 0)
            case 0:
                // The title is not re-emitted when the low two flag bits equal 0b10 and the
                // composer says it may skip; otherwise the text is composed again.
                if (($changed & 0b11) == 0b10 && ($composerImpl = (Composer) $composer).getSkipping()) {
                    $composerImpl.skipToGroupEnd();
                } else {
                    // All styling arguments are null, 0 or 0L, so every style value comes from the
                    // Text defaults.
                    TextKt.Text(
                            "Cancel subscription?",
                            null,
                            0L,
                            0L,
                            null,
                            null,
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
                            $composer,
                            0b110, 0,
                            0b111111111111111110);
                }
                break;

            // Billing period notice (any other kind)
            default:
                if (($changed & 0b11) == 0b10 && ($composerImpl = (Composer) $composer).getSkipping()) {
                    $composerImpl.skipToGroupEnd();
                } else {
                    // Same skip rule and default styling as the title; only the string differs.
                    TextKt.Text(
                            "You'll keep access until the end of your current billing period, then revert to the free plan.",
                            null,
                            0L,
                            0L,
                            null,
                            null,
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
                            $composer,
                            0b110, 0,
                            0b111111111111111110);
                }
                break;
        }
        // Both branches break to this single Unit return.
        return Unit.INSTANCE;
    }
}
