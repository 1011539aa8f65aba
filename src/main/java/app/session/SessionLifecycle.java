/*
 * Process-wide session state held in static fields: jobs, volatile flags and the application
 * context read elsewhere, for example by ForegroundStopCollector, plus one scope built at class
 * load. endBackgroundedSession closes a session that is still active. It clears the background
 * flags, reads the session id, asks the store to end the session, then reports the id and reason
 * to the registered callback.
 */
package app.session;

import android.content.Context;
import android.util.Log;
import app.practice.ui.AssignmentUiHelpers;
import app.review.SessionScreens;
import app.text.edit.MultiCaseFunction;
import com.beltedex.shared.store.SessionStore;
import ma.q_2;
import pa.a0_2;
import pa.j0_2;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;

public final class SessionLifecycle {
    public static Job backgroundJob;
    public static Job completionJob;
    /** The observer of the current session's store (SessionViewModel starts and ends it). */
    public static Job observerJob;
    /** The grace timer armed when audio focus is lost for good. */
    public static Job graceJob;
    /**
     * Volatile so a write on one thread is visible to readers on others; each is a plain flag set
     * or read on its own.
     */
    public static volatile boolean backgrounded;
    public static volatile boolean phoneStateRequested;
    public static volatile Context appContext;
    public static volatile MultiCaseFunction endSessionCallback;
    public static volatile boolean inBackground;
    public static volatile boolean graceActive;
    public static volatile boolean pendingEnd;
    public static volatile boolean stopRequested;
    public static final CoroutineScope scope;

    static {
        Job job = a0_2.b();
        CoroutineDispatcher defaultDispatcher = j0_2.a;
        scope = a0_2.a(job.plus(ua.m_2.a));
    }

    public static final void endBackgroundedSession(String reason) {
        SessionStore sessionStore = SessionScreens.sessionStore;
        // With no store registered the method returns without logging.
        if (sessionStore != null) {
            // Makes the method a no-op for a session already ended or terminally closed.
            if (!sessionStore.isSessionActive() || sessionStore.isTerminallyClosed()) {
                Log.d("SessionLifecycle", "endBackgroundedSession(" + reason + ") skipped — session inactive or terminally closed");
                return;
            }
            Log.d("SessionLifecycle", "background grace window expired — ending session cleanly (" + reason + ")");
            // Flags are cleared before ending, so even if endSessionFromBackground throws they
            // stay cleared.
            inBackground = false;
            graceActive = false;
            String sessionId = "";
            // A failure reading the id is swallowed and the empty default is kept.
            try {
                sessionId = (String) sessionStore.getSessionId().getValue();
            } catch (Exception unused) {
            }
            try {
                // A failure here is only logged; the callback step still runs.
                sessionStore.endSessionFromBackground();
            } catch (Exception e) {
                Log.e("SessionLifecycle", "endSessionFromBackground failed: " + e.getMessage());
            }
            // When q_2.a1 holds for the id, the callback is skipped even though the end was
            // already requested.
            if (q_2.a1(sessionId)) {
                return;
            }
            try {
                // Read once into a local so the volatile field cannot change between the null
                // check and the call; exceptions from the callback are swallowed.
                MultiCaseFunction multiCaseFunction = endSessionCallback;
                if (multiCaseFunction != null) {
                    multiCaseFunction.invoke(sessionId, reason);
                }
            } catch (Exception unused2) {
            }
        }
    }

}
