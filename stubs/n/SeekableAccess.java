// Stands in for what R8's n.y0_2 (androidx.compose.animation.core.SeekableTransitionState) and n.w1_2 (the
// statics of its TransitionKt) expose to a merged callback: Java reaches the members that Kotlin keeps
// internal, and reflection those that it keeps private (the current animation, the duration recalculation and
// its callback, endAllAnimations, seekToFraction). Each call hands on to the real state.
package n;

import androidx.compose.animation.core.SeekableTransitionState;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class SeekableAccess {
    private SeekableAccess() {
    }

    static long totalDuration(SeekableTransitionState<?> state) {
        return state.getTotalDurationNanos$animation_core();
    }

    static Object currentAnimation(SeekableTransitionState<?> state) {
        return field(SeekableTransitionState.class, "currentAnimation", state);
    }

    static Function0<?> recalculateTotalDuration(SeekableTransitionState<?> state) {
        return (Function0<?>) field(SeekableTransitionState.class, "recalculateTotalDurationNanos", state);
    }

    /**
     * Reads a declared field by name via reflection, lifting access checks; a missing name or
     * refused access surfaces at run time as an IllegalStateException wrapping the cause.
     */
    private static Object field(Class<?> owner, String name, Object target) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Looks up only a no-argument method of that name and drops any result, so one that takes
     * parameters is not found and ends in an IllegalStateException.
     */
    static void call(SeekableTransitionState<?> state, String name) {
        try {
            Method method = SeekableTransitionState.class.getDeclaredMethod(name);
            method.setAccessible(true);
            method.invoke(state);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static SnapshotStateObserver observer() {
        return TransitionKt.getSeekableStateObserver();
    }

    @SuppressWarnings("unchecked")
    static Function1<SeekableTransitionState<?>, kotlin.Unit> totalDurationChanged() {
        return (Function1<SeekableTransitionState<?>, kotlin.Unit>) field(TransitionKt.class, "SeekableTransitionStateTotalDurationChanged", null);
    }

    static long progress(Object animation) {
        return ((SeekableTransitionState.SeekingAnimationState) animation).getProgressNanos();
    }

    static long duration(Object animation) {
        return ((SeekableTransitionState.SeekingAnimationState) animation).getDurationNanos();
    }

    static void setDuration(Object animation, long value) {
        ((SeekableTransitionState.SeekingAnimationState) animation).setDurationNanos(value);
    }

    static Object spec(Object animation) {
        return ((SeekableTransitionState.SeekingAnimationState) animation).getAnimationSpec();
    }

    static long specDuration(Object animation) {
        return ((SeekableTransitionState.SeekingAnimationState) animation).getAnimationSpecDuration();
    }

    static void setSpecDuration(Object animation, long value) {
        ((SeekableTransitionState.SeekingAnimationState) animation).setAnimationSpecDuration(value);
    }

    static float start(Object animation) {
        return ((SeekableTransitionState.SeekingAnimationState) animation).getStart().getValue();
    }
}
