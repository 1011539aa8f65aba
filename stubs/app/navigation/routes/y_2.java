// Stands in for app.navigation.routes.y_2, an R8 class of outlines that the app's code calls: the steps of a data class's
// hashCode (e for a long or a packed colour, b for a float), "value + suffix", the start of a data class's toString, and
// the end of the inlined Layout update block (as q0.b_2.t).
package app.navigation.routes;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class y_2 {
    private y_2() {}

    /** (result + value.hashCode()) * multiplier, for a long (a packed colour hashes as its long). */
    public static int e(long value, int result, int multiplier) {
        return (result + Long.hashCode(value)) * multiplier;
    }

    /** (result + value.hashCode()) * multiplier, for a float. */
    public static int b(float value, int result, int multiplier) {
        return (result + Float.hashCode(value)) * multiplier;
    }

    public static String i(int value, String suffix) {
        return value + suffix;
    }

    public static StringBuilder p(String a, String b, String c, String d, String e) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }

    @SuppressWarnings("rawtypes")
    public static void v(int compositeKeyHash, Composer composer, Function2 setCompositeKeyHash, Composer composer2,
            Function1 onDeactivated) {
        q0.b_2.t(compositeKeyHash, composer, setCompositeKeyHash, composer2, onDeactivated);
    }
}
