/*
 * Produces a Float from two stored integers, computed in a way chosen by variant.
 */
package app.assessment.ui2;

import kotlin.jvm.functions.Function0;

public final class ProgressFraction implements Function0 {

    public final int variant;
    public final int $numerator;
    public final int $denominator;

    public ProgressFraction(int numerator, int denominator, int variant) {
        this.variant = variant;
        this.$numerator = numerator;
        this.$denominator = denominator;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                int numerator = this.$numerator;
                // Variant 0 returns $denominator divided by $numerator, or 0 when $numerator is
                // zero or negative; numerator 3 and denominator 6 give 2.0.
                if (numerator <= 0) {
                    return Float.valueOf(0.0f);
                }
                return Float.valueOf((float) this.$denominator / numerator);
            default:
                // Other variants compute $numerator over $denominator, such as 1 of 4 giving 0.25,
                // and pass it with 0.0 and 1.0 to f.a_2.J.
                return Float.valueOf(f.a_2.J((float) this.$numerator / this.$denominator, 0.0f, 1.0f));
        }
    }
}
