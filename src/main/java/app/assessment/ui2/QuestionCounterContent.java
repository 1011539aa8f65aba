/*
 * Composable content with two modes, each set by its own constructor. Mode 0 emits a row holding a
 * one-based question counter. While remaining seconds are positive, it also adds a q9.a chip that
 * wraps TimerLabelContent, with colours that change below 300 seconds. Mode 1 remembers an
 * AskQuestionHandler keyed on the store and the total, and passes it to i7_2.q together with an
 * ActionBarContent. The fields change meaning with the mode: source holds an index state or a
 * store, and payload holds a State read as a float or a BelteDexColors.
 */
package app.assessment.ui2;

import com.beltedex.shared.store.AskQuestionStore;

import app.plan.ui.ActionBarContent;
import serializers.primitive.AskQuestionHandler;
import t0.i7_2;
import t0.la_2;
import t0.q9;
import app.theme.BelteDexColors;
import app.theme.ThemeColors;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;

public final class QuestionCounterContent implements ea.e_2 {
    public final int mode;
    public final int total;
    public final Object source;
    public final MutableState progress;
    public final Object payload;

    /**
     * Sets mode 0: total is the question count, source the current zero-based index, progress the
     * remaining seconds, and payload a State read as a float.
     */
    public QuestionCounterContent(int total, MutableIntState source, MutableIntState progress, State payload) {
        this.mode = 0;
        this.total = total;
        this.source = source;
        this.progress = progress;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = r9.z_2.a;
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                // If the changed bits equal 2 and the composer is skipping, nothing is re-emitted
                // and the method returns early.
                if ((3 & ((Number) obj2).intValue()) == 2) {
                    Composer skipComposer = (Composer) composer;
                    if (skipComposer.getSkipping()) {
                        skipComposer.skipToGroupEnd();
                        return unit;
                    }
                }
                androidx.compose.ui.Alignment.Vertical centerVertically = k1.c_2.s;
                MutableIntState currentIndex = (MutableIntState) this.source;
                MutableIntState remainingSeconds = (MutableIntState) this.progress;
                State alphaState = (State) this.payload;
                v.w1_2 rowPolicy = v.v1_2.a(v.i_2.a, centerVertically, composer, 48);
                Composer composerImpl = (Composer) composer;
                int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap compositionLocals = composerImpl.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier companion = k1.o_2.a;
                androidx.compose.ui.Modifier materialize = k1.a_2.c(companion, composer);
                k2.f_2 nodeConstructor = k2.g_2.b;
                // The node is opened, created or reused, configured in the same fixed order as the
                // other layout nodes, and closed by endNode at the end of this branch.
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                w0.r_2.I(k2.g_2.f, rowPolicy, composer);
                w0.r_2.I(k2.g_2.e, compositionLocals, composer);
                w0.r_2.y(composer, hashCode, k2.g_2.g);
                w0.r_2.E(composer, k2.g_2.h);
                w0.r_2.I(k2.g_2.d, materialize, composer);
                // Both leading operands are ints, so the index is incremented before string
                // concatenation begins: index 0 with total 12 gives "1/12".
                String counterText = ((MutableIntState) currentIndex).getIntValue() + 1 + "/" + this.total;
                long fontSize = f2.f_2.T(16);
                androidx.compose.ui.text.font.FontWeight fontWeight = z2.u_2.s;
                androidx.compose.foundation.shape.RoundedCornerShape cornerShape = CardShapes.cornerShape;
                la_2.b(counterText, null, ThemeColors.mutedText(composer), fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                // The replace group wraps the optional chip, so the slots stay aligned whether or
                // not the chip is shown.
                composerImpl.startReplaceGroup(-48947326);
                MutableIntState counter = (MutableIntState) remainingSeconds;
                // A count of zero or less hides the chip entirely.
                if (counter.getIntValue() > 0) {
                    v.c_2.h(v.a2_2.s(companion, 12), composer);
                    // For 125 seconds, minutes is 2 and seconds is 5, which TimerLabelContent
                    // formats as "2:05". A count of 299 is urgent and 300 is not.
                    int minutes = counter.getIntValue() / 60;
                    int seconds = counter.getIntValue() % 60;
                    // Under five minutes left: the timer is highlighted
                    boolean urgent = counter.getIntValue() < 300;
                    long textColor;
                    if (urgent) {
                        // Each branch opens a replace group with its own key, closed right after,
                        // so a change in urgency swaps groups rather than misaligning slots.
                        composerImpl.startReplaceGroup(-48937274);
                        textColor = ThemeColors.secondaryText(composer);
                    } else {
                        composerImpl.startReplaceGroup(-48935986);
                        textColor = ThemeColors.disabledText(composer);
                    }
                    composerImpl.endReplaceGroup();
                    androidx.compose.foundation.shape.RoundedCornerShape dp = c0.e_2.b(8);
                    long containerColor;
                    if (urgent) {
                        composerImpl.startReplaceGroup(-48929356);
                        // When urgent, the container is r1.u_2.c applied to the secondary text
                        // colour with 0.15f, and the outline uses 0.3f; otherwise the theme's
                        // border and surface colours are used.
                        containerColor = r1.u_2.c(ThemeColors.secondaryText(composer), 0.15f);
                    } else {
                        composerImpl.startReplaceGroup(-48927641);
                        containerColor = ThemeColors.borderColor(composer);
                    }
                    composerImpl.endReplaceGroup();
                    float borderWidth = 1;
                    long outlineColor;
                    if (urgent) {
                        composerImpl.startReplaceGroup(-48923853);
                        outlineColor = r1.u_2.c(ThemeColors.secondaryText(composer), 0.3f);
                    } else {
                        composerImpl.startReplaceGroup(-48922165);
                        outlineColor = ThemeColors.surfaceColor(composer);
                    }
                    composerImpl.endReplaceGroup();
                    androidx.compose.foundation.BorderStroke border = p.o_2.a(outlineColor, borderWidth);
                    // The value from payload is applied through o1.h_2.a only when urgent, so the
                    // State must hold a Number. The chip's content receives the computed text
                    // colour and the split minutes and seconds.
                    q9.a(urgent ? o1.h_2.a(companion, ((Number) alphaState.getValue()).floatValue()) : companion, dp, containerColor, 0L, 0.0f, 0.0f, border, e1.i_2.c(1795273025, new TimerLabelContent(textColor, minutes, seconds), composer), composer, 12582912, 56);
                }
                composerImpl.endReplaceGroup();
                composerImpl.endNode();
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                AskQuestionStore askQuestionStore = (AskQuestionStore) this.source;
                if ((intValue & 3) == 2) {
                    Composer skipComposer = (Composer) composer;
                    if (skipComposer.getSkipping()) {
                        skipComposer.skipToGroupEnd();
                        return unit;
                    }
                }
                Composer composerImpl3 = (Composer) composer;
                composerImpl3.startReplaceGroup(-1706748120);
                // The non-short-circuit | makes both changed calls run on every recomposition,
                // keeping their slots in step; with || the second call would be skipped whenever
                // the first returned true.
                boolean changed = composerImpl3.changedInstance(askQuestionStore) | composerImpl3.changed(this.total);
                Object rememberedValue = composerImpl3.rememberedValue();
                // A handler is built on first composition (when the slot holds w0.l_2.a) or when
                // the store or total changes; otherwise the remembered one is reused. progress is
                // not a key, so passing a different state alone does not rebuild the handler.
                if (changed || rememberedValue == w0.l_2.a) {
                    rememberedValue = new AskQuestionHandler(askQuestionStore, this.total, this.progress);
                    composerImpl3.updateRememberedValue(rememberedValue);
                }
                ea.a_2 function0 = (ea.a_2) rememberedValue;
                composerImpl3.endReplaceGroup();
                i7_2.q(function0, null, false, null, null, null, e1.i_2.c(1693831623, new ActionBarContent((BelteDexColors) this.payload, 3), composerImpl3), composerImpl3, 805306368, 510);
                return unit;
            }
        }
    }

    /**
     * Sets mode 1: source is the store, total is passed to both the handler and the remember keys,
     * progress goes to the handler, and payload supplies the colours for ActionBarContent.
     */
    public QuestionCounterContent(AskQuestionStore askQuestionStore, int total, MutableState progress, BelteDexColors payload) {
        this.mode = 1;
        this.source = askQuestionStore;
        this.total = total;
        this.progress = progress;
        this.payload = payload;
    }
}
