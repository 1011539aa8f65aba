/*
 * Defers one composable call until invoke runs with a Composer. The constructors set variant to 0,
 * 1 or 2 and store six values in generically named Object fields, whose real types depend on the
 * variant. invoke casts them back to the types that constructor accepted. Variant 0 calls
 * WhiteboardPaneKt.WhiteboardPane, variant 1 calls render on a ComposableLambdaHolder, and variant
 * 2 calls ScreenHost.show.
 */
package app.ui.whiteboard;

import kotlin.jvm.functions.Function2;
import app.ui4.ScreenHost;

import com.beltedex.shared.store.WhiteboardState;

import e1.ComposableLambdaHolder;

import kotlin.Unit;

import java.util.List;
import java.util.Set;

import androidx.compose.foundation.layout.WindowInsets;

import runtime.Composables;
import androidx.compose.runtime.Composer;

import scene.state.BeatTransition;

import androidx.compose.ui.Modifier;

import peltetro.model.PelteTro;

public final class StepInvoker implements Function2 {
    /**
     * Set only by the constructors. 0 and 1 pick their own branches, and any other value, here 2,
     * reaches the default branch.
     */
    public final int variant;
    /**
     * Variant 0 passes it as the final argument, variant 1 passes it through Composables.keyOf
     * with bit 0 forced on, and variant 2 passes it first to ScreenHost.show.
     */
    public final int flags;
    public final Object state;
    public final Object visibleStrokes;
    public final Object modifier;
    public final Object script;
    public final Object transition;
    public final Object tokens;

    /**
     * Sets variant 2, which calls ScreenHost.show. The fields then hold Function2 and WindowInsets
     * values despite their names.
     */
    public StepInvoker(int flags, Function2 state, ComposableLambdaHolder visibleStrokes, Function2 modifier, Function2 script, WindowInsets transition, Function2 tokens, int changed) {
        this.variant = 2;
        this.flags = flags;
        this.state = state;
        this.visibleStrokes = visibleStrokes;
        this.modifier = modifier;
        this.script = script;
        this.transition = transition;
        this.tokens = tokens;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                {
                    WhiteboardState state = (WhiteboardState) this.state;
                    Set visibleStrokes = (Set) this.visibleStrokes;
                    Modifier modifier = (Modifier) this.modifier;
                    PelteTro script = (PelteTro) this.script;
                    BeatTransition transition = (BeatTransition) this.transition;
                    List tokens = (List) this.tokens;
                    Composer composer = (Composer) p1;
                    // Passes the constant Composables.keyOf(385) as the second-to-last argument
                    // and the stored flags last.
                    WhiteboardPaneKt.WhiteboardPane(state, visibleStrokes, modifier, script, transition, tokens, composer, Composables.keyOf(385), this.flags);
                    break;
                }
            case 1:
                {
                    ComposableLambdaHolder content = (ComposableLambdaHolder) this.state;
                    Boolean enabled = (Boolean) this.modifier;
                    Composer composer = (Composer) p1;
                    // ORing with 1 sets the lowest bit whatever keyOf returns. For example, a
                    // result of 6 becomes 7, while 7 stays 7.
                    int changed = Composables.keyOf(this.flags) | 1;
                    // Only state and modifier are cast here; the other four fields are forwarded
                    // as untyped Objects in stored order.
                    content.render(this.visibleStrokes, enabled, this.script, this.transition, this.tokens, composer, changed);
                    break;
                }
            default:
                {
                    Function2 state = (Function2) this.state;
                    ComposableLambdaHolder visibleStrokes = (ComposableLambdaHolder) this.visibleStrokes;
                    Function2 modifier = (Function2) this.modifier;
                    Function2 script = (Function2) this.script;
                    WindowInsets transition = (WindowInsets) this.transition;
                    Function2 tokens = (Function2) this.tokens;
                    Composer composer = (Composer) p1;
                    // The change value here comes from the constant 1, not from any stored field.
                    int changed = Composables.keyOf(1);
                    ScreenHost.show(this.flags, state, visibleStrokes, modifier, script, transition, tokens, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds variant 0 from the whiteboard state, visible stroke set, modifier, script, transition
     * and token list, which invoke hands to WhiteboardPane in this same order.
     */
    public StepInvoker(WhiteboardState state, Set set, Modifier modifier, PelteTro pelteTro, BeatTransition beatTransition, List list, int changed, int flags) {
        this.variant = 0;
        this.state = state;
        this.visibleStrokes = set;
        this.modifier = modifier;
        this.script = pelteTro;
        this.transition = beatTransition;
        this.tokens = list;
        this.flags = flags;
    }

    /**
     * Builds variant 1, keeping content in state and enabled in modifier. The other four values
     * are stored as given and forwarded to render in the same order.
     */
    public StepInvoker(ComposableLambdaHolder content, Object visibleStrokes, Boolean enabled, Object script, Object transition, Object tokens, int flags) {
        this.variant = 1;
        this.state = content;
        this.visibleStrokes = visibleStrokes;
        this.modifier = enabled;
        this.script = script;
        this.transition = transition;
        this.tokens = tokens;
        this.flags = flags;
    }
}
