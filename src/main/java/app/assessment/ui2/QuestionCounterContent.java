package app.assessment.ui2;

import com.beltedex.shared.store.AskQuestionStore;

import app.plan.ui.ActionBarContent;
import serializers.primitive.AskQuestionHandler;
import t0.i7_2;
import t0.la_2;
import t0.q9;
import app.theme.BelteDexColors;
import app.theme.ThemeColors;
import w0.t2_2;

/**
 * Two contents share this class. Mode 0, from the first constructor, draws the question counter
 * and, while time remains, a timer chip. Mode 1, from the second constructor, draws a button whose
 * click handler is remembered across calls.
 */
public final class QuestionCounterContent implements ea.e_2 {
    public final int mode;
    public final int total;
    public final Object source;
    public final w0.x0_2 progress;
    public final Object payload;

    /**
     * In mode 0, source is the current-index state, progress is the remaining-seconds state and
     * payload is the state read for the urgent chip.
     */
    public QuestionCounterContent(int total, w0.w0_2 source, w0.w0_2 progress, t2_2 payload) {
        this.mode = 0;
        this.total = total;
        this.source = source;
        this.progress = progress;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r9.z_2 unit = r9.z_2.a;
        switch (this.mode) {
            case 0: {
                w0.m_2 composer = (w0.m_2) obj;
                if ((3 & ((Number) obj2).intValue()) == 2) {
                    w0.q_2 skipComposer = (w0.q_2) composer;
                    if (skipComposer.F()) {
                        skipComposer.W();
                        return unit;
                    }
                }
                k1.i_2 centerVertically = k1.c_2.s;
                w0.w0_2 currentIndex = (w0.w0_2) this.source;
                w0.w0_2 remainingSeconds = (w0.w0_2) this.progress;
                t2_2 alphaState = (t2_2) this.payload;
                v.w1_2 rowPolicy = v.v1_2.a(v.i_2.a, centerVertically, composer, 48);
                w0.q_2 composerImpl = (w0.q_2) composer;
                int hashCode = Long.hashCode(composerImpl.T);
                w0.l1_2 compositionLocals = composerImpl.l();
                k1.r_2 companion = k1.o_2.a;
                k1.r_2 materialize = k1.a_2.c(companion, composer);
                k2.f_2 nodeConstructor = k2.g_2.b;
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.k(nodeConstructor);
                } else {
                    composerImpl.q0();
                }
                w0.r_2.I(k2.g_2.f, rowPolicy, composer);
                w0.r_2.I(k2.g_2.e, compositionLocals, composer);
                w0.r_2.y(composer, hashCode, k2.g_2.g);
                w0.r_2.E(composer, k2.g_2.h);
                w0.r_2.I(k2.g_2.d, materialize, composer);
                // The index is zero-based, so one is added for display: index 4 with total 20
                // reads "5/20".
                String counterText = ((w0.d1_2) currentIndex).k() + 1 + "/" + this.total;
                long fontSize = f2.f_2.T(16);
                androidx.compose.ui.text.font.FontWeight fontWeight = z2.u_2.s;
                c0.d_2 cornerShape = CardShapes.cornerShape;
                la_2.b(counterText, null, ThemeColors.mutedText(composer), fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                // This group is closed below whether or not the chip is drawn.
                composerImpl.c0(-48947326);
                w0.d1_2 counter = (w0.d1_2) remainingSeconds;
                // The chip appears only while the remaining seconds are above zero. At zero or
                // below, only the counter shows.
                if (counter.k() > 0) {
                    v.c_2.h(v.a2_2.s(companion, 12), composer);
                    // Splits the remaining seconds for the label: 125 gives 2 minutes and 5
                    // seconds.
                    int minutes = counter.k() / 60;
                    int seconds = counter.k() % 60;
                    // Under five minutes left: the timer is highlighted
                    boolean urgent = counter.k() < 300;
                    long textColor;
                    // Each branch opens its own keyed group, and the p(false) after it closes that
                    // group. Either choice leaves the group depth unchanged, and the fill and
                    // outline picks below follow the same pattern.
                    if (urgent) {
                        composerImpl.c0(-48937274);
                        textColor = ThemeColors.secondaryText(composer);
                    } else {
                        composerImpl.c0(-48935986);
                        textColor = ThemeColors.disabledText(composer);
                    }
                    composerImpl.p(false);
                    c0.d_2 dp = c0.e_2.b(8);
                    long containerColor;
                    if (urgent) {
                        composerImpl.c0(-48929356);
                        // When urgent, the fill uses the secondary color with factor 0.15 and the
                        // outline with 0.3. Otherwise the fill uses the border color and the
                        // outline the surface color.
                        containerColor = r1.u_2.c(ThemeColors.secondaryText(composer), 0.15f);
                    } else {
                        composerImpl.c0(-48927641);
                        containerColor = ThemeColors.borderColor(composer);
                    }
                    composerImpl.p(false);
                    float borderWidth = 1;
                    long outlineColor;
                    if (urgent) {
                        composerImpl.c0(-48923853);
                        outlineColor = r1.u_2.c(ThemeColors.secondaryText(composer), 0.3f);
                    } else {
                        composerImpl.c0(-48922165);
                        outlineColor = ThemeColors.surfaceColor(composer);
                    }
                    composerImpl.p(false);
                    p.w_2 border = p.o_2.a(outlineColor, borderWidth);
                    // Only the urgent chip applies the current alphaState value. The normal chip
                    // passes companion unchanged.
                    q9.a(urgent ? o1.h_2.a(companion, ((Number) alphaState.getValue()).floatValue()) : companion, dp, containerColor, 0L, 0.0f, 0.0f, border, e1.i_2.c(1795273025, new TimerLabelContent(textColor, minutes, seconds), composer), composer, 12582912, 56);
                }
                composerImpl.p(false);
                composerImpl.p(true);
                return unit;
            }
            default: {
                w0.m_2 composer = (w0.m_2) obj;
                int intValue = ((Number) obj2).intValue();
                // In mode 1, source holds the store and payload the colors. Reading them under
                // mode 0's casts would fail.
                AskQuestionStore askQuestionStore = (AskQuestionStore) this.source;
                if ((intValue & 3) == 2) {
                    w0.q_2 skipComposer = (w0.q_2) composer;
                    if (skipComposer.F()) {
                        skipComposer.W();
                        return unit;
                    }
                }
                w0.q_2 composerImpl3 = (w0.q_2) composer;
                composerImpl3.c0(-1706748120);
                // The single | makes both h and d run on every call. The handler is rebuilt when
                // either returns true or when the remembered value is the w0.l_2.a marker.
                boolean changed = composerImpl3.h(askQuestionStore) | composerImpl3.d(this.total);
                Object rememberedValue = composerImpl3.Q();
                if (changed || rememberedValue == w0.l_2.a) {
                    // progress is captured by the handler but is not part of the check above. A
                    // new progress state alone does not rebuild the handler.
                    rememberedValue = new AskQuestionHandler(askQuestionStore, this.total, this.progress);
                    composerImpl3.n0(rememberedValue);
                }
                ea.a_2 function0 = (ea.a_2) rememberedValue;
                composerImpl3.p(false);
                i7_2.q(function0, null, false, null, null, null, e1.i_2.c(1693831623, new ActionBarContent((BelteDexColors) this.payload, 3), composerImpl3), composerImpl3, 805306368, 510);
                return unit;
            }
        }
    }

    /**
     * This constructor always sets mode 1.
     */
    public QuestionCounterContent(AskQuestionStore askQuestionStore, int total, w0.x0_2 progress, BelteDexColors payload) {
        this.mode = 1;
        this.source = askQuestionStore;
        this.total = total;
        this.progress = progress;
        this.payload = payload;
    }
}
