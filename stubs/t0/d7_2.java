// Stands in for t0.d7_2, R8's name for androidx.compose.material3.ProgressIndicatorKt: the indeterminate
// CircularProgressIndicator and the determinate LinearProgressIndicator in compiled form; hands on to the real ones.
package t0;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class d7_2 {
    private d7_2() {}

    private static final MethodHandle CIRCULAR = Compiled.find(ProgressIndicatorKt.class, "CircularProgressIndicator-4lLiAd8", 9);
    private static final MethodHandle LINEAR = Compiled.find(ProgressIndicatorKt.class, "LinearProgressIndicator-GJbTh5U", 10);

    /** CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, gapSize) */
    public static void a(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize,
            Composer composer, int changed, int defaults) {
        Compiled.call(CIRCULAR, modifier, color, strokeWidth, trackColor, strokeCap, gapSize, composer, changed, defaults);
    }

    /** LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator) */
    public static void c(Function0 progress, Modifier modifier, long color, long trackColor, int strokeCap, float gapSize,
            Function1 drawStopIndicator, Composer composer, int changed, int defaults) {
        Compiled.call(LINEAR, progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator, composer, changed,
                defaults);
    }
}
