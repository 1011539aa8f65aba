/*
 * A Compose content lambda with two forms. kind 0 passes a Modifier and two floats to
 * ShowcaseComponents.SizedBox. kind 1 passes the same two floats and a content lambda to t0.j_2.b.
 * The content field holds the Modifier or the lambda, depending on which constructor ran.
 */
package app.tutor.ui;

import androidx.compose.runtime.Composer;
import app.ui.showcase.ShowcaseComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaddingLambda implements Function2 {
    public final int kind;
    public final float start;
    public final float end;
    public final Object content;

    public PaddingLambda(androidx.compose.ui.Modifier modifier, float start, float end, int flags) {
        this.kind = 0;
        this.content = modifier;
        this.start = start;
        this.end = end;
    }

    /**
     * kind 1: content holds the e1.h_2 lambda that invoke casts back before the call.
     */
    public PaddingLambda(float start, float end, e1.h_2 content, int flags) {
        this.kind = 1;
        this.start = start;
        this.end = end;
        this.content = content;
    }

    @Override
    public Object invoke(Object v, Object i) {
        switch (kind) {
            case 0: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) content;
                Composer $composer = (Composer) v;
                ((Integer) i).intValue();
                // SizedBox gets the fixed value 49, while kind 1 uses 439. Each constant belongs
                // to its own call.
                int $changed = w0.r_2.L((49));
                ShowcaseComponents.SizedBox(modifier, start, end, $composer, $changed);
                return Unit.INSTANCE;
            }

            default: {
                e1.h_2 content = (e1.h_2) this.content;
                Composer $composer = (Composer) v;
                ((Integer) i).intValue();
                int $changed = w0.r_2.L((439));
                t0.j_2.b(start, end, content, $composer, $changed);
                return Unit.INSTANCE;
            }
        }
    }
}
