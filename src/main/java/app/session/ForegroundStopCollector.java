/*
 * Flow collector reacting to Boolean values: true exits the voice-call audio mode and stops
 * LessonForegroundService through the application context kept in SessionLifecycle, while false
 * does nothing. SHARED is one stateless instance for reuse.
 */
package app.session;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import com.beltedex.android.LessonForegroundService;
import com.beltedex.shared.util.VoiceCallAudioMode;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

public final class ForegroundStopCollector implements FlowCollector {
    public static final ForegroundStopCollector SHARED = new ForegroundStopCollector();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Only true triggers teardown; a second true repeats both the exit and the stop request.
        if (((Boolean) obj).booleanValue()) {
            Log.d("SessionLifecycle", "session complete — stopping foreground service");
            VoiceCallAudioMode.INSTANCE.exit();
            CoroutineScope scope = SessionLifecycle.scope;
            Context context = SessionLifecycle.appContext;
            // With appContext still null the audio mode is exited but no stop is sent.
            if (context != null) {
                context.stopService(new Intent(context, LessonForegroundService.class));
            }
        }
        return Unit.INSTANCE;
    }
}
