// Stand-in for R8's n.d_2: androidx.compose.animation.core AnimationSpecKt and InfiniteTransitionKt merged by R8;
// each member hands on to the real function (the forms with a mask take the library's default where a bit is set).
package n;

import androidx.compose.animation.core.AnimationConstants;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class d_2 {
    private d_2() {}

    /** Animatable(initialValue) for a Float. */
    public static androidx.compose.animation.core.Animatable a(float initialValue) {
        return androidx.compose.animation.core.AnimatableKt.Animatable(initialValue, 0.01f);
    }

    /** tween(durationMillis, delayMillis, easing). */
    public static TweenSpec t(int durationMillis, int delayMillis, Easing easing, int mask) {
        return AnimationSpecKt.tween((mask & 1) != 0 ? AnimationConstants.DefaultDurationMillis : durationMillis,
                (mask & 2) != 0 ? 0 : delayMillis, (mask & 4) != 0 ? EasingKt.getFastOutSlowInEasing() : easing);
    }

    /** infiniteRepeatable(animation, repeatMode). */
    public static InfiniteRepeatableSpec p(DurationBasedAnimationSpec animation, RepeatMode repeatMode, int mask) {
        return Specs.infinite(animation, (mask & 2) != 0 ? RepeatMode.Restart : repeatMode);
    }

    /** rememberInfiniteTransition(label). */
    public static InfiniteTransition q(String label, Composer composer, int changed) {
        return InfiniteTransitionKt.rememberInfiniteTransition(label, composer, changed, 0);
    }

    /** InfiniteTransition.animateFloat(initialValue, targetValue, animationSpec, label). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static State<Float> g(InfiniteTransition transition, float initialValue, float targetValue, InfiniteRepeatableSpec spec,
                                 String label, Composer composer, int changed, int dflt) {
        return InfiniteTransitionKt.animateFloat(transition, initialValue, targetValue, spec, label, composer, changed, dflt);
    }
}
