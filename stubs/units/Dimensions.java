// Stands in for units.Dimensions, a readable name of androidx.compose.ui.unit.TextUnitKt (f2.f_2): the sp unit of an
// Int, packed as the Long that compiled code passes.
package units;

public final class Dimensions {
    private Dimensions() {}

    public static long sp(int value) {
        return f2.f_2.T(value);
    }
}
