// Stand-in for R8's n.w_2 = androidx.compose.animation.core.EasingKt (its easing constants).
package n;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

public final class w_2 {
    private w_2() {}

    public static final Easing a = EasingKt.getFastOutSlowInEasing();
    public static final Easing b = EasingKt.getLinearOutSlowInEasing();
    public static final Easing c = EasingKt.getLinearEasing();
    public static final Easing d = EasingKt.getFastOutLinearInEasing();
}
