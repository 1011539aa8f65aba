/*
 * Re-invokes ShowcaseComponents.IconBadge with the vector, size, alpha and modifier captured at
 * construction when a Composer calls it, and returns Unit.
 */
package app.tutor.ui;

import app.ui.showcase.ShowcaseComponents;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class PainterLambda implements Function2 {
    public final float alpha;
    public final ImageVector painter;
    public final long size;
    public final Modifier modifier;

    /**
     * The last int argument is not stored, so it never reaches IconBadge.
     */
    public PainterLambda(ImageVector imageVector, long j, float f, Modifier modifier, int i) {
        this.painter = imageVector;
        this.size = j;
        this.alpha = f;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are always the constant 385, whatever the caller passed to the constructor.
        ShowcaseComponents.IconBadge(this.painter, this.size, this.alpha, this.modifier, composer, w0.r_2.updateChangedFlags(385));
        return unit;
    }
}
