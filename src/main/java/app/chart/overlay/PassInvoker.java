/*
 * Dispatches one of three overlay drawing calls by kind, passing the two captured maps, the four
 * captured floats and the current Composer. Kinds 0 and 1 go to MathUtils.drawMapPasses, 2 and 3
 * go to ScreenComposables.PulseHighlightOverlay, and any other value goes to
 * AnchorPulseOverlay.drawAnchorPulses. Each branch casts its first argument to Composer and
 * requires the second to be a non-null Integer. Each also derives its changed flags from
 * updateChangedFlags(1).
 */
package app.chart.overlay;

import kotlin.jvm.functions.Function2;
import app.ui.compose2.ScreenComposables;
import util.MathUtils;
import java.util.Map;
import kotlin.Unit;
import runtime.Composables;
import androidx.compose.runtime.Composer;

public final class PassInvoker implements Function2 {
    // selects which overlay is drawn
    public final int kind;
    public final Map firstMap;
    public final Map secondMap;
    public final float scale;
    public final float offset;
    public final float spacing;
    public final float radius;

    /**
     * Values are stored as given. firstMap always precedes secondMap in each target's argument
     * list, so swapping them changes what is drawn.
     */
    public PassInvoker(Map firstMap, Map secondMap, float scale, float offset,
                                       float spacing, float radius, int unusedIndex, int kind) {
        this.kind = kind;
        this.firstMap = firstMap;
        this.secondMap = secondMap;
        this.scale = scale;
        this.offset = offset;
        this.spacing = spacing;
        this.radius = radius;
    }

    @Override
    public final Object invoke(Object composerArg, Object token) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) token).getClass();
                int changed = Composables.updateChangedFlags(1);
                MathUtils.drawMapPasses(firstMap, secondMap, scale, offset, spacing, radius, composer, changed);
                break;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) token).getClass();
                int changed2 = Composables.updateChangedFlags(1);
                MathUtils.drawMapPasses(firstMap, secondMap, scale, offset, spacing, radius, composer2, changed2);
                break;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) token).getClass();
                int changed3 = Composables.updateChangedFlags(1);
                ScreenComposables.PulseHighlightOverlay(firstMap, secondMap, scale, offset, spacing, radius, composer3, changed3);
                break;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Integer) token).getClass();
                int changed4 = Composables.updateChangedFlags(1);
                ScreenComposables.PulseHighlightOverlay(firstMap, secondMap, scale, offset, spacing, radius, composer4, changed4);
                break;
            case 4:
                Composer composer5 = (Composer) composerArg;
                ((Integer) token).getClass();
                int changed5 = Composables.updateChangedFlags(1);
                AnchorPulseOverlay.drawAnchorPulses(firstMap, secondMap, scale, offset, spacing, radius, composer5, changed5);
                break;
            // Along with 4, any kind outside 0 to 4, such as 7 or -1, lands here and draws anchor
            // pulses.
            default:
                Composer composer6 = (Composer) composerArg;
                ((Integer) token).getClass();
                int changed6 = Composables.updateChangedFlags(1);
                AnchorPulseOverlay.drawAnchorPulses(firstMap, secondMap, scale, offset, spacing, radius, composer6, changed6);
                break;
        }
        // Every branch returns Unit, as the Function2 contract needs an object result.
        return Unit.INSTANCE;
    }
}
