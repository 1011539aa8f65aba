/*
 * Stores five floats and replays them as an AssessmentScreens.ProgressIndicator call whenever the
 * Function2 is invoked with a composer, passing the flags from r_2.L(1).
 */
package app.results;

import androidx.compose.runtime.Composer;
import app.assessment.ui.AssessmentScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import w0.r_2;

public final class FloatLambda implements Function2 {
    public final float width;
    public final float height;
    public final float top;
    public final float bottom;
    public final float start;

    public FloatLambda(float width, float height, float top, float bottom, float start, int mask) {
        this.width = width;
        this.height = height;
        this.top = top;
        this.bottom = bottom;
        this.start = start;
    }

    /**
     * The change argument must be a non-null Integer for the cast to succeed. Its value is
     * ignored, so this lambda never skips on its own.
     */
    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ((Integer) changed).getClass();
        int i = r_2.L(1);
        AssessmentScreens.ProgressIndicator(width, height, top, bottom, start, composer, i);
        return Unit.INSTANCE;
    }
}
