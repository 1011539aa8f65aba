/*
 * Bundles many small Compose content lambdas into one Function2. invoke receives the Composer and
 * an int of change flags, and screenIndex picks which branch runs; each branch reads only the
 * shared text field. Most branches first test the low two flag bits and the composer's skipping
 * state, and return at once when nothing needs to run; branches 9 to 11 ask shouldExecute instead.
 * Branches that build a container node open it with startReusableNode, create or reuse the node,
 * hand it a layout policy, locals, key hash and modifier, emit their children, and close it with
 * endNode. Every branch returns Unit.INSTANCE.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import app.lambdas.IndexedLambda;
import app.practice.MasteryPracticeLambdas;
import app.practice.PracticeHubLambdas;
import app.theme.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r1.c0_2;

import s2.p_2;

import t0.la_2;
import t0.m4_2;

import v.a2_2;
import v.e1_2;
import v.h0_2;
import v.t_2;
import v.v1_2;
import v.w1_2;

import androidx.compose.runtime.CompositionLocalMap;
import w0.l_2;

import z2.u_2;

/**
 * Both fields are final, so one instance always runs the same branch with the same text; showing a
 * different screen or string needs a new instance.
 */
public final class TutorScreenContent implements Function2 {
    /**
     * Chooses the switch branch in invoke: 0 through 20 have their own cases, and any other value,
     * negative ones included, falls to the default branch.
     */
    public final int screenIndex;
    /**
     * May be null. In that case branch 1 omits its second line, branch 18 uses its generic
     * sentence and the default branch substitutes an empty string; the other branches pass it on
     * unchecked.
     */
    public final String text;

    /**
     * Takes the text first and the index second, the reverse of the field declaration order.
     */
    public TutorScreenContent(String text, int screenIndex) {
        this.screenIndex = screenIndex;
        this.text = text;
    }

    /**
     * obj must be a Composer that is also a ComposerImpl, since every branch that reaches its body
     * casts to it, and obj2 a Number holding the change flags. A wrong type throws
     * ClassCastException before anything is emitted.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each index selects the body of one composable lambda.
        switch (this.screenIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                // Only the low two flag bits count here. For flags 6 (binary 110) they are 2, and
                // if the composer is also skipping, the whole group is skipped and nothing below
                // runs. For flags 7 they are 3, so the body runs regardless of skipping.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The same 8 goes both to v.c_2.A for this node's modifier and to a2_2.s for the
                // gap between the two children, so changing it changes both.
                float spacing = 8;
                Modifier modifier = v.c_2.A(k1.o_2.a, 14, spacing);
                androidx.compose.ui.Alignment.Vertical alignment = k1.c_2.s;
                w1_2 rowPolicy = v1_2.a(v.i_2.a, alignment, composer, 48);
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The composite key hash is folded from long to int with Long.hashCode, which XORs
                // its high and low 32 bits; it is read before the node is started.
                int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                // The modifier is materialized against the composer before the node exists, and it
                // is this materialized value, not the raw modifier, that the last setter call
                // below hands to the node.
                Modifier materializedModifier = k1.a_2.c(modifier, composer);
                k2.h_2.e.getClass();
                k2.f_2 nodeFactory = k2.g_2.b;
                // Must be balanced by the endNode at the end of this branch. The only early return
                // sits above this line, so every path that opens the node also closes it.
                composerImpl.startReusableNode();
                // getInserting is true when this group is being composed for the first time, so
                // the node is built from the factory; on later passes the existing node is reused
                // instead.
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                // These five calls need the node to exist, so they come after createNode or
                // useNode. They also come before any child, so the node has its policy, locals,
                // key hash and modifier before its children are emitted.
                w0.r_2.I(k2.g_2.f, rowPolicy, composer);
                w0.r_2.I(k2.g_2.e, localMap, composer);
                w0.r_2.y(composer, hashCode, k2.g_2.g);
                w0.r_2.E(composer, k2.g_2.h);
                w0.r_2.I(k2.g_2.d, materializedModifier, composer);
                // Two entries in the indicator colour follow: the fixed ellipsis glyph at the
                // value from T(16), then, after the gap, this.text at T(13).
                la_2.b("⋯", null, ThemeColors.indicatorColor(composer), f2.f_2.T(16), null, u_2.s, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
                v.c_2.h(a2_2.s(k1.o_2.a, spacing), composer);
                long textColor = ThemeColors.indicatorColor(composer);
                long fontSize = f2.f_2.T(13);
                la_2.b(this.text, null, textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                // Closes the node opened above; anything emitted after this line would sit outside
                // it.
                composerImpl.endNode();
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Same node sequence as branch 0, but with a column policy from t_2.a and the bare
                // k1.o_2.a modifier. Its children are a fixed title and an optional second line.
                v.u_2 columnPolicy = t_2.a(v.i_2.c, k1.c_2.u, composer, 0);
                ComposerImpl composerImpl = (ComposerImpl) composer;
                int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier materializedModifier = k1.a_2.c(k1.o_2.a, composer);
                k2.h_2.e.getClass();
                k2.f_2 nodeFactory = k2.g_2.b;
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                w0.r_2.I(k2.g_2.f, columnPolicy, composer);
                w0.r_2.I(k2.g_2.e, localMap, composer);
                w0.r_2.y(composer, hashCode, k2.g_2.g);
                w0.r_2.E(composer, k2.g_2.h);
                w0.r_2.I(k2.g_2.d, materializedModifier, composer);
                androidx.compose.ui.text.font.FontWeight fontWeight = u_2.r;
                la_2.b("Ask the tutor", null, ThemeColors.titleColor(composer), 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262074);
                // The optional line gets its own replace group with a fixed key. When text
                // switches between null and non-null, the composer can then insert or drop just
                // that group without disturbing the title before it.
                composerImpl.startReplaceGroup(1601137874);
                String str = this.text;
                // With text null nothing is emitted inside the group, but the group is still
                // started and ended, so the group structure stays balanced either way.
                if (str != null) {
                    long fontSize = f2.f_2.T(10);
                    la_2.b(str, null, c0_2.e(4284175475L), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                }
                composerImpl.endReplaceGroup();
                composerImpl.endNode();
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Branch 17 repeats this colour literal, the T(11)-style sizing, the u_2.r weight
                // and the 10/5 padding, but shows a prefixed label instead of the bare text.
                long textColor = c0_2.e(4290269744L);
                long fontSize = f2.f_2.T(11);
                androidx.compose.ui.text.font.FontWeight fontWeight = u_2.r;
                Modifier modifier = v.c_2.A(k1.o_2.a, 10, 5);
                la_2.b(this.text, modifier, textColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597872, 0, 262056);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The colour comes from the constant r1.u_2.e instead of a ThemeColors call or a
                // literal, so this branch reads no colour from the composer.
                long textColor = r1.u_2.e;
                long fontSize = f2.f_2.T(14);
                Modifier modifier = v.c_2.A(k1.o_2.a, 14, 10);
                la_2.b(this.text, modifier, textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 25008, 0, 262120);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                long textColor = c0_2.e(4288224027L);
                long fontSize = f2.f_2.T(13);
                // Padding uses the single-argument v.c_2.z form with 12. Only this branch and
                // branch 13 use that form.
                Modifier modifier = v.c_2.z(k1.o_2.a, 12);
                la_2.b(this.text, modifier, textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 25008, 0, 262120);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Passes only the text and the composer; every other argument is a zero or null
                // default. Branches 10, 11 and 15 make the same call.
                la_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Same column node as branch 1. The children are a fixed title and a subtitle that
                // falls back to a fixed word.
                v.u_2 columnPolicy = t_2.a(v.i_2.c, k1.c_2.u, composer, 0);
                ComposerImpl composerImpl = (ComposerImpl) composer;
                int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier materializedModifier = k1.a_2.c(k1.o_2.a, composer);
                k2.h_2.e.getClass();
                k2.f_2 nodeFactory = k2.g_2.b;
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                w0.r_2.I(k2.g_2.f, columnPolicy, composer);
                w0.r_2.I(k2.g_2.e, localMap, composer);
                w0.r_2.y(composer, hashCode, k2.g_2.g);
                w0.r_2.E(composer, k2.g_2.h);
                w0.r_2.I(k2.g_2.d, materializedModifier, composer);
                androidx.compose.ui.text.font.FontWeight fontWeight = u_2.s;
                long titleSize = f2.f_2.T(18);
                androidx.compose.foundation.shape.RoundedCornerShape headerContent = MasteryPracticeLambdas.content;
                la_2.b("Mastery Practice", null, ThemeColors.titleColor(composer), titleSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
                // When ma.q_2.a1 returns true for this.text, the fixed word "Practice" is shown
                // instead of the text; otherwise the text itself becomes the subtitle.
                String subtitle = ma.q_2.a1(this.text) ? "Practice" : this.text;
                long subtitleSize = f2.f_2.T(12);
                la_2.b(subtitle, null, ThemeColors.subtitleColor(composer), subtitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                composerImpl.endNode();
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Identical to branch 6 except for the title string and the fallback word
                // "Analytics" chosen at the subtitle step below.
                v.u_2 columnPolicy = t_2.a(v.i_2.c, k1.c_2.u, composer, 0);
                ComposerImpl composerImpl = (ComposerImpl) composer;
                int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier materializedModifier = k1.a_2.c(k1.o_2.a, composer);
                k2.h_2.e.getClass();
                k2.f_2 nodeFactory = k2.g_2.b;
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                w0.r_2.I(k2.g_2.f, columnPolicy, composer);
                w0.r_2.I(k2.g_2.e, localMap, composer);
                w0.r_2.y(composer, hashCode, k2.g_2.g);
                w0.r_2.E(composer, k2.g_2.h);
                w0.r_2.I(k2.g_2.d, materializedModifier, composer);
                androidx.compose.ui.text.font.FontWeight fontWeight = u_2.s;
                long titleSize = f2.f_2.T(18);
                androidx.compose.foundation.shape.RoundedCornerShape headerContent = PracticeHubLambdas.content;
                la_2.b("Practice Hub", null, ThemeColors.titleColor(composer), titleSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
                String subtitle = ma.q_2.a1(this.text) ? "Analytics" : this.text;
                long subtitleSize = f2.f_2.T(12);
                la_2.b(subtitle, null, ThemeColors.subtitleColor(composer), subtitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                composerImpl.endNode();
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                long fontSize = f2.f_2.T(12);
                long textColor = ThemeColors.subtitleColor(composer);
                // Subtitle colour at T(12) with 12/8 padding, drawn directly without a container
                // node.
                Modifier modifier = v.c_2.A(k1.o_2.a, 12, 8);
                la_2.b(this.text, modifier, textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) obj;
                // This branch, like 10 and 11, lets ComposerImpl.shouldExecute decide instead of
                // the inline skip test. changed is false only when the low bits equal 2: flags 2
                // gives false, flags 3 gives true. Bit 0 of the flags is passed as the second
                // argument.
                int flags = ((Number) obj2).intValue();
                boolean changed = (flags & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, flags & 1)) {
                    // The remembered slot is read each time the branch executes. Only when it
                    // holds the l_2.a sentinel is an IndexedLambda(17) built and stored, so later
                    // passes get back that same instance and the modifier below is built from an
                    // unchanged argument.
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == l_2.a) {
                        remembered = new IndexedLambda(17);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // The cast to ea.c_2 relies on the slot holding what this branch stored above;
                    // any other value there would throw ClassCastException.
                    Modifier modifier = p_2.b(k1.o_2.a, (ea.c_2) remembered);
                    la_2.b(this.text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262140);
                } else {
                    // When shouldExecute returns false, the group is skipped, and nothing is
                    // remembered or emitted.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) obj;
                int flags = ((Number) obj2).intValue();
                boolean changed = (flags & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Branches 10 and 11 are identical: they keep no remembered state and make only
                // the default-argument call.
                if (composerImpl.shouldExecute(changed, flags & 1)) {
                    la_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) obj;
                int flags = ((Number) obj2).intValue();
                boolean changed = (flags & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, flags & 1)) {
                    la_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                long fontSize = f2.f_2.T(13);
                // Default colour and weight, with only the T(13) size set.
                la_2.b(this.text, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262126);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // a2_2.e is applied to the base modifier with 1.0F before v.c_2.z adds 12. The row
                // holds an accent-tinted icon followed by a weighted text.
                Modifier modifier = v.c_2.z(a2_2.e(k1.o_2.a, 1.0F), 12);
                androidx.compose.ui.Alignment.Vertical alignment = k1.c_2.r;
                w1_2 rowPolicy = v1_2.a(v.i_2.a, alignment, composer, 48);
                ComposerImpl composerImpl = (ComposerImpl) composer;
                int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier materializedModifier = k1.a_2.c(modifier, composer);
                k2.h_2.e.getClass();
                k2.f_2 nodeFactory = k2.g_2.b;
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                w0.r_2.I(k2.g_2.f, rowPolicy, composer);
                w0.r_2.I(k2.g_2.e, localMap, composer);
                w0.r_2.y(composer, hashCode, k2.g_2.g);
                w0.r_2.E(composer, k2.g_2.h);
                w0.r_2.I(k2.g_2.d, materializedModifier, composer);
                // The icon comes first, tinted with the accent colour. Its modifier starts from
                // a2_2.o with 16 and then goes through v.c_2.D.
                m4_2.b(r0.a_2.q(), null, v.c_2.D(a2_2.o(k1.o_2.a, 16), 0.0F, 2, 0.0F, 0.0F, 13), ThemeColors.accentColor(composer), composer, 432, 0);
                // Unlike the other branches, this size comes from q0.b_2.b with the composer, not
                // from f2.f_2.T.
                long fontSize = q0.b_2.b(k1.o_2.a, 8, composer, 13);
                long textColor = c0_2.e(4284175475L);
                long lineHeight = f2.f_2.T(20);
                if (!(1.0F > 0.0)) {
                    w.a_2.a("invalid weight; must be greater than zero");
                }
                // Built with weight 1.0F and the flag true, and passed straight in as the text's
                // modifier rather than chained onto k1.o_2.a.
                e1_2 weightModifier = new e1_2(1.0F, true);
                // Besides the line height from T(20), this call fills integer slots that every
                // other branch leaves at 0 with 2 and 3. It also passes a non-zero second flag
                // int, 25008.
                la_2.b(this.text, weightModifier, textColor, fontSize, null, null, null, 0L, null, null, lineHeight, 2, false, 3, 0, null, composer, 24960, 25008, 239592);
                composerImpl.endNode();
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                long fontSize = f2.f_2.T(13);
                androidx.compose.ui.text.font.FontWeight fontWeight = u_2.q;
                // Uses weight u_2.q, the same one as the default branch, where the other weighted
                // branches use u_2.r or u_2.s.
                la_2.b(this.text, null, 0L, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262062);
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                la_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                long fontSize = f2.f_2.T(13);
                androidx.compose.ui.text.font.FontWeight fontWeight = u_2.r;
                long textColor = ThemeColors.accentColor(composer);
                Modifier modifier = v.c_2.A(k1.o_2.a, 18, 12);
                // Accent colour, u_2.r weight, T(13) size and 18/12 padding, drawn directly
                // without a container node.
                la_2.b(this.text, modifier, textColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597488, 0, 262056);
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The fixed prefix and this.text are both passed to q0.b_2.h, and its result is
                // the label shown.
                String label = q0.b_2.h("Asking about: ", this.text);
                long textColor = c0_2.e(4290269744L);
                long fontSize = f2.f_2.T(12);
                androidx.compose.ui.text.font.FontWeight fontWeight = u_2.r;
                la_2.b(label, v.c_2.A(k1.o_2.a, 10, 5), textColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597872, 0, 262056);
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                String lessonName = this.text;
                // With a name, h0_2.d receives the fixed opening, the name and the closing
                // sentence, so the name sits between the curly quotes. With null, the whole
                // message is fixed and mentions no name.
                la_2.b(lessonName != null
                        ? h0_2.d("Starting this explanation will end your lesson on “", lessonName,
                        "”. You can pick that concept up again later.")
                        : "Starting this explanation will end the lesson you have in progress. You can pick that concept up again later.",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Modifier modifier = v.c_2.A(k1.o_2.a, 10, 4);
                long fontSize = f2.f_2.T(11);
                androidx.compose.ui.text.font.FontWeight fontWeight = u_2.r;
                // Padding 10/4, T(11) size and u_2.r weight, with the colour left at its default
                // 0L.
                la_2.b(this.text, modifier, 0L, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597488, 0, 262060);
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Body colour at T(15), with no modifier or weight.
                long textColor = ThemeColors.bodyColor(composer);
                long fontSize = f2.f_2.T(15);
                la_2.b(this.text, null, textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Reached for any screenIndex outside 0 to 20. It builds a row like branch 0, but
                // with 14/10 padding, and its children are an icon from q0.a_2.e sized 18 and the
                // text, both in the info colour.
                Modifier modifier = v.c_2.A(k1.o_2.a, 14, 10);
                androidx.compose.ui.Alignment.Vertical alignment = k1.c_2.s;
                w1_2 rowPolicy = v1_2.a(v.i_2.a, alignment, composer, 48);
                ComposerImpl composerImpl = (ComposerImpl) composer;
                int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier materializedModifier = k1.a_2.c(modifier, composer);
                k2.h_2.e.getClass();
                k2.f_2 nodeFactory = k2.g_2.b;
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                w0.r_2.I(k2.g_2.f, rowPolicy, composer);
                w0.r_2.I(k2.g_2.e, localMap, composer);
                w0.r_2.y(composer, hashCode, k2.g_2.g);
                w0.r_2.E(composer, k2.g_2.h);
                w0.r_2.I(k2.g_2.d, materializedModifier, composer);
                androidx.compose.ui.graphics.vector.ImageVector icon = q0.a_2.e();
                long iconTint = ThemeColors.infoColor(composer);
                // The info colour is read once for the icon here and read again for the text
                // below.
                m4_2.b(icon, null, a2_2.o(k1.o_2.a, 18), iconTint, composer, 432, 0);
                v.c_2.h(a2_2.s(k1.o_2.a, 8), composer);
                // A null text becomes the empty string, so the icon and the gap are still emitted
                // and the text entry is present but empty.
                String str3 = this.text;
                if (str3 == null) {
                    str3 = "";
                }
                la_2.b(str3, null, ThemeColors.infoColor(composer), f2.f_2.T(13), null, u_2.q, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                // Closes the row node opened by startReusableNode; this balance matches branches
                // 0, 1, 6, 7 and 13.
                composerImpl.endNode();
                return Unit.INSTANCE;
            }
        }
    }
}
