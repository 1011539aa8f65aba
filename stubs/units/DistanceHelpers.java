// Stands in for units.DistanceHelpers, a readable name of androidx.compose.ui.unit.TextUnitKt (f2.f_2) in the auth
// screens: the sp unit of an Int, packed as the Long that compiled code passes.
package units;

public final class DistanceHelpers {
    private DistanceHelpers() {}

    public static long sp(int value) {
        return f2.f_2.T(value);
    }
}
