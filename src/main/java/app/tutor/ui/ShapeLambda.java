/*
 * Re-invokes ShowcaseComponents.ProgressBar with the width, modifier, two colours and stroke width
 * captured at construction when a Composer calls it, and returns Unit.
 */
package app.tutor.ui;

import app.ui.showcase.ShowcaseComponents;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ShapeLambda implements Function2 {
    public final long colorA;
    public final long colorB;
    public final float strokeWidth;
    public final float width;
    public final Modifier modifier;

    /**
     * The last int argument is not stored, and invoke always sends flags 1 instead.
     */
    public ShapeLambda(float f, Modifier modifier, long j, long j2, float f2, int i) {
        this.width = f;
        this.modifier = modifier;
        this.colorA = j;
        this.colorB = j2;
        this.strokeWidth = f2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ShowcaseComponents.ProgressBar(this.width, this.modifier, this.colorA, this.colorB, this.strokeWidth, composer, w0.r_2.updateChangedFlags(1));
        return unit;
    }
}
