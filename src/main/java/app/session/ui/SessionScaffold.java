/*
 * Compose content that, unless skipped, calls ga.a_2.F with the back callback and then q9.a with
 * v.a2_2.c, the value r1.u_2.c(r1.u_2.b, 0.92F) and a composable lambda wrapping a
 * DefaultPromptBottomSheet built from the same back callback, session store, session id, title,
 * color and subtitle.
 */
package app.session.ui;

import com.beltedex.shared.store.SessionStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import t0.q9;
import androidx.compose.runtime.Composer;

public final class SessionScaffold implements Function2 {
    public final Function0 onBack;
    public final long color;
    public final String title;
    public final Long sessionId;
    public final SessionStore sessionStore;
    public final String subtitle;

    /**
     * Constructor order differs from field order: back callback, store, session id, title, color,
     * subtitle; swapping the two String arguments compiles but exchanges title and subtitle.
     */
    public SessionScaffold(Function0 function0, SessionStore sessionStore, Long l, String string, long j, String string2) {
        this.onBack = function0;
        this.sessionStore = sessionStore;
        this.sessionId = l;
        this.title = string;
        this.color = j;
        this.subtitle = string2;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer composer2 = (Composer) composer;
        Composer composerImpl;
        if ((((Number) changedFlags).intValue() & 3) == 2 && (composerImpl = (Composer) composer2).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ga.a_2.F(false, this.onBack, composer2, 0, 1);
            androidx.compose.ui.Modifier fillModifier = v.a2_2.c;
            long withAlpha = r1.u_2.c(r1.u_2.b, 0.92F);
            q9.a(fillModifier, null, withAlpha, 0L, 0.0f, 0.0f, null, e1.i_2.c(258046263, new DefaultPromptBottomSheet(this.onBack, this.sessionStore, this.sessionId, this.title, this.color, this.subtitle), composer2), composer2, 12583302, 122);
        }
        return Unit.INSTANCE;
    }
}
