package app.lambdas;

import androidx.compose.runtime.Composer;

import app.tutor.ui.MotionSettings;

import kotlin.Unit;

/**
 * The restart block of MotionSettings.ProvideReducedMotion: when its scope is invalidated, it runs
 * ProvideReducedMotion again with the flags it had, forced to recompose.
 */
public final class RestartLambda implements ea.e_2 {
    public final int changed;

    public RestartLambda(int changed) {
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        MotionSettings.ProvideReducedMotion(w0.r_2.L(changed | 1), (Composer) composer);
        return Unit.INSTANCE;
    }
}
