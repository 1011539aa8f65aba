/*
 * Recomposition entry that redraws the session sheet for a concept by calling
 * SessionScreenKt.drawSessionSheet with the stored concept id and name, session store, optional
 * start time, elapsed milliseconds and start callback.
 */
package app.session.ui;

import com.beltedex.shared.store.SessionStore;
import androidx.compose.runtime.Composer;

public final class SessionLaunchContent implements ea.e_2 {
    public final String $conceptId;
    public final String $conceptName;
    public final int $$dirty;
    public final long $elapsedMs;
    public final ea.a_2 $onStart;
    public final SessionStore $sessionStore;
    /**
     * Boxed, so it can be null; drawSessionSheet receives it as is, null included.
     */
    public final Long $startedAtMs;

    public SessionLaunchContent(String conceptId, SessionStore sessionStore, String conceptName, Long startedAtMs, long elapsedMs, ea.a_2 onStart, int dirty) {
        this.$conceptId = conceptId;
        this.$sessionStore = sessionStore;
        this.$conceptName = conceptName;
        this.$startedAtMs = startedAtMs;
        this.$elapsedMs = elapsedMs;
        this.$onStart = onStart;
        this.$$dirty = dirty;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored dirty flags get their lowest bit set before they are passed on as the changed
        // flags.
        int changed = w0.r_2.L(this.$$dirty | 1);
        SessionScreenKt.drawSessionSheet(this.$conceptId, this.$sessionStore, this.$conceptName, this.$startedAtMs, this.$elapsedMs, (kotlin.jvm.functions.Function0) this.$onStart, composer, changed);
        return r9.z_2.a;
    }
}
