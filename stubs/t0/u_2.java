// Stands in for t0.u_2, R8's name for androidx.compose.material3.BadgeKt: Badge(modifier, containerColor, contentColor,
// content) as R8 left it for its one caller (the $default word dropped; modifier and colours passed as placeholders for
// their defaults); hands on to the real Badge.
package t0;

import androidx.compose.material3.BadgeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function3;

public final class u_2 {
    private u_2() {}

    private static final MethodHandle BADGE = Compiled.find(BadgeKt.class, "Badge-eopBjH0", 7);

    @SuppressWarnings("unused")
    public static void a(Modifier modifier, long containerColor, long contentColor, Function3 content, Composer composer,
            int changed) {
        Compiled.call(BADGE, modifier, 0L, 0L, content, composer, changed, 1 | 1 << 1 | 1 << 2);
    }
}
