// Stand-in for R8's n.p0 = androidx.compose.animation.core.RepeatMode (its constants).
package n;

import androidx.compose.animation.core.RepeatMode;

public final class p0 {
    private p0() {}

    public static final RepeatMode Restart = RepeatMode.Restart;
    public static final RepeatMode Reverse = RepeatMode.Reverse;
}
