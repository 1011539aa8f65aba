package app.results;

import androidx.compose.runtime.Composer;
import app.assessment.ui.AssessmentScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import w0.r_2;

/**
 * Replays one AssessmentScreens.ProgressBar call with a stored label and three floats. The floats
 * take the positions that SubjectItemContent fills with current, projected and scale.
 */
public final class TextLambda implements Function2 {
    public final String text;
    public final float size;
    public final float spacing;
    public final float padding;

    /**
     * The constructor takes text last, unlike the field order, and does not store mask.
     */
    public TextLambda(float size, float spacing, float padding, int mask, String text) {
        this.text = text;
        this.size = size;
        this.spacing = spacing;
        this.padding = padding;
    }

    /**
     * The change value must be a non-null Integer. Its value is ignored, and the flags passed on
     * come from r_2.L(1).
     */
    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ((Integer) changed).getClass();
        int i = r_2.L(1);
        AssessmentScreens.ProgressBar(this.text, size, spacing, padding, composer, i);
        return Unit.INSTANCE;
    }
}
