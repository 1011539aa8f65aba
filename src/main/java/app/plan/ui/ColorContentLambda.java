/*
 * Draws the single label "Cancel", in the given palette's primary text colour, as row-scoped
 * content for a button.
 */
package app.plan.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import app.theme.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The exam selection bar's outlined button label (ExamSelectionContent): kind 0 is its "Cancel", in the
 * palette's primary text colour.
 */
public final class ColorContentLambda implements Function3<RowScope, Composer, Integer, Unit> {
    public final AppColors palette;
    public final int kind;

    public ColorContentLambda(AppColors palette, int kind) {
        this.palette = palette;
        this.kind = kind;
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        // When the changed flags mark the inputs as unchanged and the composer is skipping, the
        // call skips to its group end and keeps the label it drew before instead of drawing it
        // again.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            t0.la_2.b("Cancel", null, palette.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
        }
        return Unit.INSTANCE;
    }
}
