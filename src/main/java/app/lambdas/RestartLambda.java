package app.lambdas;

import androidx.compose.runtime.Composer;

import app.tutor.ui.MotionSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of MotionSettings.ProvideReducedMotion: when its scope is invalidated, it runs
 * ProvideReducedMotion again with the flags it had, forced to recompose.
 */
public final class RestartLambda implements Function2<Composer, Integer, Unit> {
    public final int changed;

    public RestartLambda(int changed) {
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        MotionSettings.ProvideReducedMotion(w0.r_2.L(changed | 1), composer);
        return Unit.INSTANCE;
    }
}
