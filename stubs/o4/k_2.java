// Stands in for o4.k_2, an R8 class of androidx.media3.common.util (not served by Maven Central) that merged its
// Assertions with its Log: c = checkArgument, s = a warning line (tag, message), handed on to android.util.Log.
package o4;

import android.util.Log;

public final class k_2 {
    private k_2() {}

    /** Assertions.checkArgument */
    public static void c(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }

    /** Log.w(tag, message) */
    public static void s(String tag, String message) {
        Log.w(tag, message);
    }
}
