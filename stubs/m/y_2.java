// Stand-in for R8's m.y_2 = androidx.compose.animation.AnimatedVisibilityKt: AnimatedVisibility(visible, modifier,
// enter, exit, label, content) in compiled form (c, and d that R8 took from a scoped overload without its receiver); f is
// androidx.compose.animation.CrossfadeKt's Crossfade, merged into the same class.
package m;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class y_2 {
    private y_2() {}

    /** Crossfade(targetState, modifier, animationSpec, label, content); a null modifier is the default one. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void f(Object targetState, Modifier modifier, androidx.compose.animation.core.FiniteAnimationSpec animationSpec,
                         String label, Function3 content, Composer composer, int changed) {
        androidx.compose.animation.CrossfadeKt.Crossfade(targetState, modifier == null ? Modifier.Companion : modifier,
                animationSpec, label, content, composer, changed, 0);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void c(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label,
                         Function3 content, Composer composer, int changed, int dflt) {
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label, content, composer, changed, dflt);
    }

    public static void d(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label,
                         Function3 content, Composer composer, int changed, int dflt) {
        // The scoped overload's $changed gives the dropped receiver the first three bits after the force bit: each
        // parameter's bits move down one place (a caller's static receiver would else read as a static visible).
        c(visible, modifier, enter, exit, label, content, composer, ((changed >>> 3) & ~1) | (changed & 1), dflt);
    }

    /** b: RowScope.AnimatedVisibility(visible, modifier, enter, exit, label, content), receiver dropped; nulls are defaults. */
    @SuppressWarnings({"rawtypes"})
    public static void b(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label,
                         Function3 content, Composer composer, int changed) {
        c(visible, modifier != null ? modifier : Modifier.Companion, enter, exit, label != null ? label : "AnimatedVisibility",
                content, composer, 0, 0);
    }
}
