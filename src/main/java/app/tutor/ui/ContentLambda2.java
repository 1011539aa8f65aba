/*
 * A Compose content lambda that replays one of two composable calls with arguments captured at
 * construction. kind 0, set by the String constructor, calls ShowcaseComponents.StatusPill. kind
 * 1, set by the Float constructor, calls MathUtils.StepControl. The text and payload fields carry
 * different types per kind, so invoke casts them back according to kind.
 */
package app.tutor.ui;

import androidx.compose.runtime.Composer;
import app.ui.showcase.ShowcaseComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import util.MathUtils;

public final class ContentLambda2 implements Function2 {
    public final int kind;
    public final Object text;
    public final androidx.compose.ui.Modifier modifier;
    public final Object payload;
    public final ea.a_2 onClick;
    public final boolean enabled;
    public final int flags;
    public final int flags2;

    /**
     * kind 1: text holds the Float value, and payload holds a second action that StepControl
     * receives after onClick.
     */
    public ContentLambda2(boolean enabled, int flags, int flags2, Float text, ea.a_2 onClick, ea.a_2 payload, androidx.compose.ui.Modifier modifier, int defaults) {
        this.kind = 1;
        this.enabled = enabled;
        this.flags = flags;
        this.flags2 = flags2;
        this.text = text;
        this.onClick = onClick;
        this.payload = payload;
        this.modifier = modifier;
    }

    /**
     * kind 0: payload holds the RoiAnnotation2 status, and flags2 goes unchanged into the last
     * StatusPill argument.
     */
    public ContentLambda2(String text, androidx.compose.ui.Modifier modifier, RoiAnnotation2 status, ea.a_2 onClick, boolean enabled, int flags, int flags2) {
        this.kind = 0;
        this.text = text;
        this.modifier = modifier;
        this.payload = status;
        this.onClick = onClick;
        this.enabled = enabled;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public Object invoke(Object v, Object i) {
        switch (kind) {
            case 0: {
                String name = (String) text;
                RoiAnnotation2 status = (RoiAnnotation2) this.payload;
                Composer $composer = (Composer) v;
                ((Integer) i).intValue();
                // The changed argument is w0.r_2.L of flags with bit 0 forced on, so flags 4 is
                // passed as 5. kind 1 uses w0.r_2.L(1) instead, and its flags value reaches
                // StepControl as an ordinary argument.
                int $changed = w0.r_2.L(flags | 1);
                ShowcaseComponents.StatusPill(name, modifier, status, onClick,
                        enabled, $composer, $changed, flags2);
                return Unit.INSTANCE;
            }

            default: {
                Float value = (Float) text;
                ea.a_2 secondAction = (ea.a_2) this.payload;
                Composer $composer = (Composer) v;
                ((Integer) i).intValue();
                int $changed = w0.r_2.L(1);
                MathUtils.StepControl(enabled, flags, flags2, value, onClick, secondAction, modifier,
                        $composer, $changed);
                return Unit.INSTANCE;
            }
        }
    }
}
