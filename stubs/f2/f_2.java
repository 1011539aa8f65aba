// Stands in for f2.f_2, R8's merge of androidx.compose.ui.unit statics (TextUnitKt.getSp/pack, ConstraintsKt.Constraints);
// hands each call on to the real class. A TextUnit and a Constraints are longs here, as Java sees them.
package f2;

import androidx.compose.ui.unit.ConstraintsKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class f_2 {
    private f_2() {}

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
}
