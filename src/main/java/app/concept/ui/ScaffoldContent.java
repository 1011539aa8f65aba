/*
 * Calls AbstractBinaryEncoder.showSurface again with the spacing values, content and flags
 * captured at construction. It acts as a two-argument callback that takes a composer and an int.
 */
package app.concept.ui;

import app.ui.AbstractBinaryEncoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.Composables;
import androidx.compose.runtime.Composer;

public final class ScaffoldContent implements Function2 {
    public final int padding;
    public final float startSpacing;
    public final float endSpacing;
    public final int topSpacing;
    public final int bottomSpacing;
    public final Function0 content;
    public final int flags;

    public ScaffoldContent(int padding, float startSpacing, float endSpacing, int topSpacing, int bottomSpacing, Function0 content, int flags) {
        this.padding = padding;
        this.startSpacing = startSpacing;
        this.endSpacing = endSpacing;
        this.topSpacing = topSpacing;
        this.bottomSpacing = bottomSpacing;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is forced on in the captured flags before Composables.updateChangedFlags processes
        // them, and the result becomes showSurface's last argument. For example, captured flags of
        // 6 become 7 before that step.
        int updatedFlags = Composables.updateChangedFlags(flags | 1);
        AbstractBinaryEncoder.showSurface(padding, startSpacing, endSpacing, topSpacing, bottomSpacing, content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
