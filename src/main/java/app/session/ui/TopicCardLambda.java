/*
 * Composable callback that forwards its captured icon, flags, duration, label, click callback and
 * progress state to SessionScreenKt.drawSessionCard.
 */
package app.session.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class TopicCardLambda implements Function2 {

    public final androidx.compose.ui.graphics.vector.ImageVector modifier;

    public final boolean selected;

    public final long durationMillis;

    public final boolean expanded;

    public final String label;

    public final Function0 onClick;

    public final State progress;

    public final int changed;

    public final int changed1;

    public TopicCardLambda(androidx.compose.ui.graphics.vector.ImageVector modifier, boolean z, long j, boolean z2, String str, Function0 function0, State composeState, int i, int i2) {
        this.modifier = modifier;
        this.selected = z;
        this.durationMillis = j;
        this.expanded = z2;
        this.label = str;
        this.onClick = function0;
        this.progress = composeState;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changed is ORed with 1 (for example 6 becomes 7) and goes through w0.r_2.L, while
        // changed1 is passed unchanged.
        SessionScreenKt.drawSessionCard(this.modifier, this.selected, this.durationMillis, this.expanded, this.label, this.onClick, this.progress, composer, w0.r_2.L(this.changed | 1), this.changed1);
        return Unit.INSTANCE;
    }
}
