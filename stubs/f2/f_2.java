// Stands in for f2.f_2, R8's merge of androidx.compose.ui.unit statics (TextUnitKt.getSp/pack, ConstraintsKt.Constraints);
// hands each call on to the real class. A TextUnit and a Constraints are longs here, as Java sees them.
package f2;

import androidx.compose.ui.unit.ConstraintsKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class f_2 {
    private f_2() {}

    /**
     * The value that app.quiz.StoreFactory's case 18 (a library lambda R8 merged there) hands back; which of the merged
     * statics it is the first commit does not show, and nothing constructs that case, so it stands empty.
     */
    public static final Object a_3 = null;

    /** Int.sp */
    public static long T(int value) { return TextUnitKt.getSp(value); }

    /** Double.sp */
    public static long S(double value) { return TextUnitKt.getSp(value); }

    /** TextUnit(value) of the given packed unit type (TextUnitType.Sp is 1L << 32). */
    public static long a0(long unitType, float value) { return TextUnitKt.pack(unitType, value); }

    /** Constraints(minWidth, maxWidth, minHeight, maxHeight) */
    public static long P(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ConstraintsKt.Constraints(minWidth, maxWidth, minHeight, maxHeight);
    }

    /** An app composable merged here: a mastery estimate's change, before to after (ThetaChange beside this file). */
    public static void y(Float before, Float after, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        ThetaChangeKt.ThetaChange(before, after, modifier, composer, changed);
    }
}
