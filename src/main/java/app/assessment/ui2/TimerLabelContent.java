/*
 * Composable row that shows a timer icon from r0.a_2.x at size 16, a small spacer, and the
 * remaining time as minutes and seconds. The icon and the text are both given the same long value
 * passed in. Like the other content classes here, it skips when Compose reports no change.
 */
package app.assessment.ui2;

import java.util.Arrays;

import t0.la_2;
import t0.m4_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

public final class TimerLabelContent implements ea.e_2 {
    /**
     * Despite its name, this holds the text colour chosen in QuestionCounterContent, and it is
     * passed unchanged to both m4_2.b and la_2.b.
     */
    public final long durationMillis;
    public final int minutes;
    public final int seconds;

    public TimerLabelContent(long j, int i, int i2) {
        this.durationMillis = j;
        this.minutes = i;
        this.seconds = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Composer skipComposer;
        if ((((Number) obj2).intValue() & 3) == 2 && (skipComposer = (Composer) composer).getSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            // These set the row's padding through v.c_2.A, and vertical (4) is reused below as the
            // spacer width.
            float horizontal = 10;
            float vertical = 4;
            k1.o_2 companion = k1.o_2.a;
            androidx.compose.ui.Modifier padding = v.c_2.A(companion, horizontal, vertical);
            androidx.compose.ui.Alignment.Vertical centerVertically = k1.c_2.s;
            v.w1_2 rowPolicy = v.v1_2.a(v.i_2.a, centerVertically, composer, 48);
            Composer composerImpl = (Composer) composer;
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialize = k1.a_2.c(padding, composer);
            k2.f_2 nodeConstructor = k2.g_2.b;
            // The row node is opened, created or reused, configured in the same fixed order as the
            // counter row, and closed by endNode.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            w0.r_2.I(k2.g_2.f, rowPolicy, composer);
            w0.r_2.I(k2.g_2.e, compositionLocals, composer);
            w0.r_2.y(composer, hashCode, k2.g_2.g);
            w0.r_2.E(composer, k2.g_2.h);
            w0.r_2.I(k2.g_2.d, materialize, composer);
            androidx.compose.ui.graphics.vector.ImageVector timerIcon = r0.a_2.x();
            androidx.compose.ui.Modifier iconSize = v.a2_2.o(companion, 16);
            long j = this.durationMillis;
            m4_2.b(timerIcon, null, iconSize, j, composer, 432, 0);
            v.c_2.h(v.a2_2.s(companion, vertical), composer);
            int i2 = this.minutes;
            int i3 = this.seconds;
            Object[] objArr = {Integer.valueOf(i2), Integer.valueOf(i3)};
            // "%d:%02d" pads seconds to two digits and leaves minutes unpadded: 3 minutes 7
            // seconds gives "3:07", and 12 minutes 0 seconds gives "12:00".
            String format = String.format("%d:%02d", Arrays.copyOf(objArr, 2));
            la_2.b(format, null, j, f2.f_2.T(14), null, z2.u_2.r, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            composerImpl.endNode();
        }
        return r9.z_2.a;
    }
}
