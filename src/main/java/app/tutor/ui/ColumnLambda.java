/*
 * Re-invokes ShowcaseComponents.AnimatedCard with the modifier, weight, border, elevation and
 * content captured at construction each time a Composer calls it, and returns Unit.
 */
package app.tutor.ui;

import app.ui.showcase.ShowcaseComponents;
import androidx.compose.foundation.BorderStroke;
import e1.ComposableLambdaHolder;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ColumnLambda implements Function2 {
    public final Modifier modifier;
    public final float weight;
    public final BorderStroke border;
    public final int elevation;
    public final ComposableLambdaHolder content;
    public final int flagsA;
    public final int flagsB;

    /**
     * The brushSpec parameter is stored as border. The argument order here matches the order in
     * which invoke passes the values on.
     */
    public ColumnLambda(Modifier modifier, float f, BorderStroke brushSpec, int i, ComposableLambdaHolder composableLambdaHolder, int i2, int i3) {
        this.modifier = modifier;
        this.weight = f;
        this.border = brushSpec;
        this.elevation = i;
        this.content = composableLambdaHolder;
        this.flagsA = i2;
        this.flagsB = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // flagsA is sent with its lowest bit set, so 2 becomes 3, and flagsB goes through as
        // captured. The Integer argument is cast, but its value is not read.
        int i = this.flagsA;
        ShowcaseComponents.AnimatedCard(this.modifier, this.weight, this.border, this.elevation, this.content, composer, w0.r_2.updateChangedFlags(i | 1), this.flagsB);
        return unit;
    }
}
