/*
 * Stores the arguments of one AssessmentScreens.PredictionScreen call so that the call can be
 * replayed later as a Function2 of composer and change flags. Each invoke forwards the seven
 * stored values unchanged, together with the composer and the result of r_2.L(1).
 */
package app.results;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.assessment.ui.AssessmentScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import w0.r_2;

public final class ContentLambda implements Function2 {
    public final int count;
    public final int index;
    public final float weight;
    public final Function2 content;
    public final ea.c_2 label;
    public final Function0 style;
    public final Modifier modifier;

    /**
     * The mask argument is accepted but not stored.
     */
    public ContentLambda(int count, int index, float weight, Function2 content, ea.c_2 label, Function0 style, Modifier modifier, int mask) {
        this.count = count;
        this.index = index;
        this.weight = weight;
        this.content = content;
        this.label = label;
        this.style = style;
        this.modifier = modifier;
    }

    /**
     * The incoming change value is only cast to Integer and then dropped, so a null or non-Integer
     * value throws here. The flags passed on always come from r_2.L(1), so every replay runs
     * PredictionScreen again with the same stored arguments.
     */
    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ((Integer) changed).getClass();
        int i = r_2.L(1);
        AssessmentScreens.PredictionScreen(this.count, index, weight, content, label, style, this.modifier, composer, i);
        return Unit.INSTANCE;
    }
}
