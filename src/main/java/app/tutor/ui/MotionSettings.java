/*
 * Exposes composition locals for animation preferences. ProvideReducedMotion reads the system
 * animator duration scale and provides the result as reducedMotionLocal to the content it wraps.
 * The result is remembered, so the settings lookup runs on first composition and again only when
 * the Context changes. A restart lambda is registered at the end, so the composer can run the
 * function again with the same changed value.
 */
package app.tutor.ui;

import android.content.Context;
import android.provider.Settings;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.lambdas.RestartLambda;
import app.session.ContentLambdas;
import app.theme.SingletonFactory;

import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Provides a reduced-motion flag that is true when the system animator duration scale is 0.
 */
public abstract class MotionSettings {

    /** Whether figures may animate: on unless a screen provides otherwise. */
    public static final ProvidableCompositionLocal<Boolean> LocalEnabled = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(() -> Boolean.TRUE);

    /**
     * Reads with no provider above them fall back to SingletonFactory(4); under structural
     * equality, providing an equal Boolean again does not invalidate readers.
     */
    public static final ProvidableCompositionLocal reducedMotionLocal = androidx.compose.runtime.CompositionLocalKt.compositionLocalOf(androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), new SingletonFactory(4));

    public static final void ProvideReducedMotion(int i, Composer composer) {
        e1.h_2 firstContent = ContentLambdas.FIRST_CONTENT;
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(174574295);
        // Skips the body only when the low two bits of i equal 2 and the composer reports that it
        // is skipping.
        if ((i & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b);
            composerImpl.startReplaceGroup(1676126455);
            boolean changed = composerImpl.changed(context);
            Object obj = composerImpl.rememberedValue();
            // Recomputes when the Context changed or the remembered slot holds w0.l_2.a; otherwise
            // the stored Boolean is reused.
            if (changed || obj == w0.l_2.a) {
                boolean reduced;
                try {
                    // Only a scale of exactly 0.0 counts as reduced motion; a missing setting
                    // reads as the default 1.0 and gives false.
                    reduced = Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0F) == 0.0F;
                } catch (Throwable th) {
                    // Any failure reading the setting falls back to normal motion instead of
                    // ending composition.
                    reduced = false;
                }
                obj = reduced;
                composerImpl.updateRememberedValue(obj);
            }
            Boolean reducedState = (Boolean) obj;
            composerImpl.endReplaceGroup();
            ProvidedValue provided = reducedMotionLocal.provides(reducedState);
            e1.h_2 content = ContentLambdas.FIRST_CONTENT;
            // SampleComposable(6) reaches that class's default branch, which invokes
            // ContentLambdas.SECOND_CONTENT beneath the provided value.
            w0.r_2.a(provided, e1.i_2.c(-674111593, new SampleComposable(6), composerImpl), composerImpl, 56);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartLambda(i));
        }
    }

}
