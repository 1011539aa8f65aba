package app.tutor.ui;

import android.content.Context;
import android.provider.Settings;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.lambdas.RestartLambda;
import app.session.ContentLambdas;
import app.theme.SingletonFactory;

import w0.p1_2;
import w0.q1_2;

/**
 * Provides a reduced-motion flag that is true when the system animator duration scale is 0.
 */
public abstract class MotionSettings {

    public static final w0.b0_2 reducedMotionLocal = new w0.b0_2(new SingletonFactory(4));

    /**
     * i carries the changed flags, and the same i goes to RestartLambda.
     */
    public static final void ProvideReducedMotion(int i, w0.m_2 composer) {
        e1.h_2 firstContent = ContentLambdas.FIRST_CONTENT;
        w0.q_2 composerImpl = (w0.q_2) composer;
        composerImpl.e0(174574295);
        if ((i & 3) == 2 && composerImpl.F()) {
            composerImpl.W();
        } else {
            Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.b);
            composerImpl.c0(1676126455);
            // The setting is read again only when the context changes or nothing is stored yet.
            boolean changed = composerImpl.f(context);
            Object obj = composerImpl.Q();
            if (changed || obj == w0.l_2.a) {
                boolean reduced;
                try {
                    // Reduced is true only for a scale of exactly 0; a missing setting reads as
                    // 1.0, and any exception counts as not reduced.
                    reduced = Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0F) == 0.0F;
                } catch (Throwable th) {
                    reduced = false;
                }
                obj = reduced;
                composerImpl.n0(obj);
            }
            Boolean reducedState = (Boolean) obj;
            composerImpl.p(false);
            p1_2 provided = reducedMotionLocal.a(reducedState);
            e1.h_2 content = ContentLambdas.FIRST_CONTENT;
            // The content is variant 6, which forwards to SECOND_CONTENT.
            w0.r_2.a(provided, e1.i_2.c(-674111593, new SampleComposable(6), composerImpl), composerImpl, 56);
        }
        // This runs after either branch, including the skipped one.
        q1_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new RestartLambda(i);
        }
    }

}
