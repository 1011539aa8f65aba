/*
 * Renders a text label through one of five composables chosen by variant. Each is called with an
 * r_2.L value, the stored color, the stored text and the Composer taken from the first argument,
 * and each returns z_2.a.
 */
package app.ui.compose;

import app.assessment.ui.AssessmentScreens;
import app.progress2.ProgressScreensKt;
import app.review.ReviewComponents;
import app.ui.showcase.ShowcaseComponents;

import r9.z_2;

import w0.r_2;
import androidx.compose.runtime.Composer;

public final class LabelLambda implements ea.e_2 {
    public final int variant;
    public final String text;
    public final long color;

    /**
     * Variant comes second and text last, after color, so the two int arguments sit side by side
     * and are easy to swap by mistake.
     */
    public LabelLambda(int flags, int variant, long color, String text) {
        this.variant = variant;
        this.text = text;
        this.color = color;
    }

    // Always builds the section title variant.
    public LabelLambda(int flags, String str, long color) {
        this.variant = 2;
        this.color = color;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                CompeteScreens.statusLine(r_2.L(1), this.color, this.text, (Composer) obj);
                return z_2.a;
            case 1:
                ShowcaseComponents.WeightedLabel(r_2.L(7), this.color, this.text, (Composer) obj);
                return z_2.a;
            case 2:
                AssessmentScreens.SectionTitle(r_2.L(49), this.color, this.text, (Composer) obj);
                return z_2.a;
            case 3:
                ProgressScreensKt.captionText(r_2.L(7), this.color, this.text, (Composer) obj);
                return z_2.a;
            // Variant 4 and any value outside 0 to 3 land here. Across the branches, r_2.L
            // receives 49 for variant 2, 7 for variants 1 and 3, and 1 otherwise.
            default:
                ReviewComponents.Caption(r_2.L(1), this.color, this.text, (Composer) obj);
                return z_2.a;
        }
    }
}
