/*
 * A Compose content lambda that makes two y_2.c calls, each with an EnterTransition and an
 * ExitTransition built the same way. One call carries a ConceptLambda built from the content,
 * title, duration and ButtonSize; the other carries a ConceptStatusLambda built from the duration.
 * The first receives the negation of enabled and the second receives enabled itself.
 */
package app.tutor.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import m.y_2;

public final class ScreenContentLambda implements Function2 {
    public final boolean enabled;
    public final Function2 content;
    public final String title;
    public final long duration;
    public final ButtonSize viewModel;

    public ScreenContentLambda(boolean enabled, Function2 content, String title, long duration, ButtonSize viewModel) {
        this.enabled = enabled;
        this.content = content;
        this.title = title;
        this.duration = duration;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object v, Object i) {
        Composer $composer = (Composer) v;
        Composer composerImpl;
        // The body is skipped when the low two bits of the Integer equal 2 and the composer is
        // skipping. For example, 6 & 3 is 2, so 6 may skip, while 7 & 3 is 3, so 7 always runs the
        // body.
        if (((((Number) i).intValue() & 3) == 2)
                && (composerImpl = (Composer) $composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            EnterTransition enter = m.o0_2.d(null, 3).plus(m.o0_2.f(null, 0.85f, 5));
            ExitTransition exit = m.o0_2.e(null, 3).plus(m.o0_2.g(null, 5));
            long animDuration = duration;
            ButtonSize buttonSize = viewModel;
            Function2 body = content;
            String label = title;

            // Because one call gets !enabled and the other gets enabled, exactly one of the two
            // receives true for any value of enabled.
            boolean hidden = !enabled;
            y_2.c(hidden, null, enter, exit, null, e1.i_2.c(342181571, new ConceptLambda(body, label, animDuration, buttonSize), $composer), $composer, 200064, 18);
            // The transitions are built again instead of reusing the first pair, so each y_2.c
            // call gets its own objects.
            EnterTransition enter2 = m.o0_2.d(null, 3).plus(m.o0_2.f(null, 0.85f, 5));
            ExitTransition exit2 = m.o0_2.e(null, 3).plus(m.o0_2.g(null, 5));
            long animDuration2 = duration;

            y_2.c(enabled, null, enter2, exit2, null, e1.i_2.c(1385810490, new ConceptStatusLambda(animDuration2, 0), $composer), $composer, 200064, 18);
        }
        return Unit.INSTANCE;
    }
}
