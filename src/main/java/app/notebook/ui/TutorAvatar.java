/*
 * Composes the tutor chip as a pill-shaped row that holds a 26-size box with a drawn ring, a
 * 21-size gradient circle with the uppercase initial, an optional three-bar badge while speaking,
 * a 6-wide gap and the name. A hash of the name picks the palette, so one name always gets the
 * same gradient. SpeakerPhase decides which of three animations exists (pulse for Listening,
 * shimmer for Thinking, bars for Speaking), and reduced motion replaces all of them with one
 * remembered zero state. Layout nodes are emitted by hand, so each startReusableNode must meet its
 * endNode in nested order.
 */
package app.notebook.ui;

import app.tutor.ui.MotionSettings;

import avatar.SpeakerPhase;

import java.util.List;

import t0.la_2;

import v.a2_2;
import v.v1_2;
import v.w1_2;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Pair;

/**
 * Tutor avatar chip: the name's initial on a gradient circle picked from the name, an animated
 * ring and speaking bars that follow the presence state, and the name beside it.
 */
public abstract class TutorAvatar {

    /**
     * Six pairs of gradient colour values. The palette index is the name hash modulo the list
     * size, so adding or removing a pair remaps every name's colours.
     */
    public static final List avatarPalettes = s9.n_2.K(new Pair[]{new Pair(r1.u_2.box(r1.c0_2.e(4294677052L)), r1.u_2.box(r1.c0_2.e(4294538006L))), new Pair(r1.u_2.box(r1.c0_2.e(4282090230L)), r1.u_2.box(r1.c0_2.e(4280110808L))), new Pair(r1.u_2.box(r1.c0_2.e(4279548070L)), r1.u_2.box(r1.c0_2.e(4279080072L))), new Pair(r1.u_2.box(r1.c0_2.e(4289222135L)), r1.u_2.box(r1.c0_2.e(4286456526L))), new Pair(r1.u_2.box(r1.c0_2.e(4279150057L)), r1.u_2.box(r1.c0_2.e(4278413729L))), new Pair(r1.u_2.box(r1.c0_2.e(4294626325L)), r1.u_2.box(r1.c0_2.e(4293571336L)))});

    /**
     * @param tutorName the tutor's name; used to pick a stable palette colour and an initial.
     * @param deferred  the presence state that drives the ring and bar animations.
     */
    public static final void Avatar(String tutorName, SpeakerPhase deferred, androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-989763961);
        // Changed-mask bits for the name: 4 when it differs from the last composition, 2 when it
        // is the same; any bits the caller set are kept.
        int dirty = changed | (composerImpl.changed(tutorName) ? 4 : 2);
        // The phase is compared only if the caller left its bits (0x30) empty: 32 means it
        // differs, 16 means it is the same. 0x180 is always ORed in for the modifier, so the
        // modifier is never compared.
        int dirtyAll = ((changed & 0x30) == 0 ? dirty | (composerImpl.changed(deferred) ? 32 : 16) : dirty) | 0x180;
        androidx.compose.ui.Modifier usedModifier;
        // Skipping needs the same-bits of all three arguments (2, 16, 128) set and bit 0 clear.
        // Worked example: an unchanged name and phase give 2|16|0x180, which masks to 146, so a
        // skipping composer skips. A changed name gives 4|16|0x180, which masks to 144, so the
        // body runs.
        if ((dirtyAll & 0x93) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            usedModifier = modifier;
        } else {
            String trimmed;
            if (tutorName != null) {
                trimmed = ma.q_2.v1(tutorName).toString();
            } else {
                trimmed = null;
            }
            // A null name, or one that ma.q_2.v1 reduces to an empty string, falls back to "Your
            // tutor".
            if (trimmed == null || trimmed.length() == 0) {
                trimmed = null;
            }
            String displayName = trimmed == null ? "Your tutor" : trimmed;
            composerImpl.startReplaceGroup(-319256952);
            // changed() is called before rememberedValue() on every pass, so the slot reads stay
            // in the same order whether or not the palette is recomputed.
            boolean nameChanged = composerImpl.changed(displayName);
            Object cachedPalette = composerImpl.rememberedValue();
            // A rememberedValue() equal to this marker means the slot has nothing stored yet,
            // which forces the first computation.
            Object empty = w0.l_2.a;
            if (nameChanged || cachedPalette == empty) {
                // String-style hash of the name, so the same name always gets the same palette.
                int length = displayName.length();
                int hash = 0;
                for (int index = 0; index < length; index++) {
                    hash = hash * 31 + displayName.charAt(index);
                }
                List palettes = TutorAvatar.avatarPalettes;
                // The hash may overflow to a negative number, but remainderUnsigned still gives an
                // index from 0 to 5. Worked example: "Ab" gives 65*31+98 = 2113, and 2113 mod 6 =
                // 1, which selects the second pair.
                cachedPalette = (Pair) palettes.get(Integer.remainderUnsigned(hash, palettes.size()));
                composerImpl.updateRememberedValue(cachedPalette);
            }
            Pair palette = (Pair) cachedPalette;
            composerImpl.endReplaceGroup();
            Character firstChar = ma.q_2.T0(displayName);
            String initial;
            // If ma.q_2.T0 returns null, the initial is "?"; otherwise the character it returns is
            // uppercased.
            if (firstChar == null
                    || (initial = Character.valueOf(Character.toUpperCase(firstChar.charValue())).toString()) == null) {
                initial = "?";
            }
            // When true, none of the three animations is created, and every animated value is the
            // remembered zero state.
            boolean reduceMotion = (Boolean) composerImpl.consume(MotionSettings.reducedMotionLocal);
            composerImpl.startReplaceGroup(-319235395);
            Object cachedZero = composerImpl.rememberedValue();
            // Remembered once with no key, so the same zero state lasts across recompositions and
            // phase changes.
            if (cachedZero == empty) {
                cachedZero = w0.r_2.B(0.0F);
                composerImpl.updateRememberedValue(cachedZero);
            }
            // Starts as a static zero state that also stands in for animations that are not running.
            State barsPhase = (MutableState) cachedZero;
            composerImpl.endReplaceGroup();
            // Each conditional animation sits in its own replace group, so starting or dropping
            // one on a phase change does not shift the remembered slots that follow.
            composerImpl.startReplaceGroup(-319230650);
            State pulse;
            if (!reduceMotion && deferred == SpeakerPhase.Listening) {
                // Built only for Listening without reduced motion: runs from 0 to 1 with 1400 and
                // n.p0.Reverse.
                pulse = n.d_2.g(n.d_2.q("tutor_presence_pulse", composerImpl, 0), 0.0F, 1.0F,
                        n.d_2.p(n.d_2.t(1400, 0, n.w_2.a, 2), n.p0.Reverse, 4), "presence_pulse", composerImpl, 29112, 0);
            } else {
                pulse = barsPhase;
            }
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(-319215344);
            State shimmer;
            if (!reduceMotion && deferred == SpeakerPhase.Thinking) {
                // Built only for Thinking without reduced motion: runs from 0 to 360 with 2200.
                shimmer = n.d_2.g(n.d_2.q("tutor_presence_shimmer", composerImpl, 0), 0.0F, 360.0F,
                        n.d_2.p(n.d_2.t(2200, 0, n.w_2.c, 2), null, 6), "presence_shimmer", composerImpl, 29112, 0);
            } else {
                shimmer = barsPhase;
            }
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(-319198297);
            if (!reduceMotion && deferred == SpeakerPhase.Speaking) {
                // Only Speaking replaces barsPhase with a 0-to-1 animation. Pulse and shimmer
                // already hold the zero state, so this reassignment does not reach them.
                barsPhase = n.d_2.g(n.d_2.q("tutor_presence_bars", composerImpl, 0), 0.0F, 1.0F,
                        n.d_2.p(n.d_2.t(900, 0, n.w_2.c, 2), null, 6), "presence_bars", composerImpl, 29112, 0);
            }
            composerImpl.endReplaceGroup();
            float pillRadius = 999;
            // The same 999 radius is used for the clip here and for the border below, so the two
            // outlines match.
            androidx.compose.foundation.shape.RoundedCornerShape pillShape = c0.e_2.b(pillRadius);
            k1.o_2 base = k1.o_2.a;
            androidx.compose.ui.Modifier clipped = o1.h_2.c(base, pillShape);
            long lightColor = r1.u_2.e;
            long scrim = r1.u_2.c(lightColor, 0.65F);
            androidx.compose.ui.graphics.Shape rectangle = r1.c0_2.b;
            androidx.compose.ui.Modifier backed = p.o_2.f(clipped, scrim, rectangle);
            float one = 1;
            androidx.compose.ui.Modifier bordered = p.o_2.h(backed, one, r1.u_2.c(r1.c0_2.e(4287931320L), 0.25F), c0.e_2.b(pillRadius));
            float three = 3;
            float two = 2;
            androidx.compose.ui.Modifier padded = v.c_2.C(bordered, three, two, 9, two);
            androidx.compose.ui.Alignment.Vertical rowAlignment = k1.c_2.s;
            w1_2 rowPolicy = v1_2.a(v.i_2.a, rowAlignment, composerImpl, 48);
            int rowKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowModifier = k1.a_2.c(padded, composerImpl);
            k2.f_2 nodeFactory = k2.g_2.b;
            // Opens the outer row node, which the last endNode closes after the name text; the
            // ring box, the initial circle and the bar badge nest inside it in that order.
            composerImpl.startReusableNode();
            // A node is created only while new content is being inserted; on recomposition the
            // existing node is reused and its properties are written again.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            k2.e_2 setMeasurePolicy = k2.g_2.f;
            w0.r_2.I(setMeasurePolicy, rowPolicy, composerImpl);
            k2.e_2 setLocals = k2.g_2.e;
            w0.r_2.I(setLocals, rowLocals, composerImpl);
            Integer rowKeyHashBoxed = rowKeyHash;
            k2.e_2 setKeyHash = k2.g_2.g;
            w0.r_2.y(composerImpl, rowKeyHashBoxed, setKeyHash);
            k2.d_2 keyHashCheck = k2.g_2.h;
            w0.r_2.E(composerImpl, keyHashCheck);
            k2.e_2 setModifier = k2.g_2.d;
            w0.r_2.I(setModifier, rowModifier, composerImpl);
            androidx.compose.ui.Modifier ringBoxSize = a2_2.o(base, 26);
            androidx.compose.ui.BiasAlignment boxAlignment = k1.c_2.m;
            i2.u0_2 ringBoxPolicy = v.m_2.d(boxAlignment, false);
            int ringKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap ringLocals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier ringModifier = k1.a_2.c(ringBoxSize, composerImpl);
            // Opens the 26-size ring box; it is closed only after the optional badge, so the badge
            // is its child.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            w0.r_2.I(setMeasurePolicy, ringBoxPolicy, composerImpl);
            w0.r_2.I(setLocals, ringLocals, composerImpl);
            i8.y_2.v(ringKeyHash, composerImpl, setKeyHash, composerImpl, keyHashCheck);
            w0.r_2.I(setModifier, ringModifier, composerImpl);
            androidx.compose.ui.Modifier fillSize = a2_2.c;
            composerImpl.startReplaceGroup(999433455);
            // The ring draw lambda is rebuilt when the phase differs ((dirtyAll & 0x70) == 32) or
            // when pulse, reduceMotion or shimmer changed. The non-short-circuit | makes every
            // changed() call run, so the slot sequence stays fixed.
            boolean ringChanged = (dirtyAll & 0x70) == 32 | composerImpl.changed(pulse) | composerImpl.changed(reduceMotion) | composerImpl.changed(shimmer);
            Object cachedRing = composerImpl.rememberedValue();
            if (ringChanged || cachedRing == empty) {
                // DrawingAction gets NotebookStatus.of(deferred) and both animation states, which
                // are the zero state whenever that animation is off.
                cachedRing = new app.review.export.DrawingAction(NotebookStatus.of(deferred), pulse, reduceMotion, shimmer);
                composerImpl.updateRememberedValue(cachedRing);
            }
            kotlin.jvm.functions.Function1 drawRing = (kotlin.jvm.functions.Function1) cachedRing;
            composerImpl.endReplaceGroup();
            p.o_2.b(fillSize, drawRing, composerImpl, 6);
            androidx.compose.ui.Modifier circle = o1.h_2.c(a2_2.o(base, 21), c0.e_2.a);
            Object[] colors = new Object[2];
            // The chosen pair's first and second values become the gradient colours, in that
            // order.
            colors[0] = palette.getFirst();
            colors[1] = palette.getSecond();
            List gradientColors = s9.n_2.K(colors);
            androidx.compose.ui.Modifier gradient = p.o_2.e(circle, new r1.g0_2(gradientColors, 0L, 9187343241974906880L), null, 6);
            i2.u0_2 initialPolicy = v.m_2.d(boxAlignment, false);
            int initialKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap initialLocals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier initialModifier = k1.a_2.c(gradient, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            w0.r_2.I(setMeasurePolicy, initialPolicy, composerImpl);
            w0.r_2.I(setLocals, initialLocals, composerImpl);
            i8.y_2.v(initialKeyHash, composerImpl, setKeyHash, composerImpl, keyHashCheck);
            w0.r_2.I(setModifier, initialModifier, composerImpl);
            la_2.b(initial, null, lightColor, f2.f_2.T(10), null, z2.u_2.s, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl,
                    1597824, 0, 262058);
            // Closes the initial circle; the badge after it is a sibling inside the ring box.
            composerImpl.endNode();
            composerImpl.startReplaceGroup(999519448);
            // The badge shows for Speaking even with reduced motion; in that case the bars get the
            // zero state and reduceMotion set to true.
            if (deferred == SpeakerPhase.Speaking) {
                androidx.compose.ui.BiasAlignment badgeAlignment = k1.c_2.q;
                androidx.compose.ui.Modifier badge = p.o_2.f(o1.h_2.c(v.c_2.w(v.q_2.a.align(base, badgeAlignment), three, two), c0.e_2.b(three)),
                        r1.c0_2.e(4279150057L), rectangle);
                float barSpacing = (float) 1.5;
                androidx.compose.ui.Modifier badgePadded = v.c_2.A(badge, two, barSpacing);
                w1_2 barsPolicy = v1_2.a(v.i_2.h(barSpacing), k1.c_2.t, composerImpl, 54);
                int barsKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap barsLocals = composerImpl.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier barsModifier = k1.a_2.c(badgePadded, composerImpl);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                w0.r_2.I(setMeasurePolicy, barsPolicy, composerImpl);
                w0.r_2.I(setLocals, barsLocals, composerImpl);
                i8.y_2.v(barsKeyHash, composerImpl, setKeyHash, composerImpl, keyHashCheck);
                w0.r_2.I(setModifier, barsModifier, composerImpl);
                composerImpl.startReplaceGroup(-1672884306);
                // Exactly three bars. Each remembers its own PulseGraphicsLayer, keyed on
                // reduceMotion, barsPhase and its own index.
                for (int bar = 0; bar < 3; bar++) {
                    androidx.compose.ui.Modifier barSize = a2_2.g(a2_2.s(base, two), 7);
                    composerImpl.startReplaceGroup(-1672877556);
                    // Same rule as for the ring: all three changed() calls always run because |
                    // does not short-circuit.
                    boolean barChanged = composerImpl.changed(reduceMotion) | composerImpl.changed(barsPhase) | composerImpl.changed(bar);
                    Object cachedBar = composerImpl.rememberedValue();
                    if (barChanged || cachedBar == empty) {
                        cachedBar = new PulseGraphicsLayer(reduceMotion, barsPhase, bar);
                        composerImpl.updateRememberedValue(cachedBar);
                    }
                    kotlin.jvm.functions.Function1 barLayer = (kotlin.jvm.functions.Function1) cachedBar;
                    composerImpl.endReplaceGroup();
                    v.m_2.a(p.o_2.f(r1.c0_2.s(barSize, barLayer), r1.u_2.e, c0.e_2.b(one)), composerImpl, 0);
                }
                composerImpl.endReplaceGroup();
                composerImpl.endNode();
            }
            composerImpl.endReplaceGroup();
            // Closes the ring box, so the gap and the name that follow are children of the outer
            // row.
            composerImpl.endNode();
            // 6-wide gap between the avatar and the name.
            v.c_2.h(a2_2.s(base, 6), composerImpl);
            long nameSize = f2.f_2.T(11);
            androidx.compose.ui.text.font.FontWeight nameWeight = z2.u_2.r;
            long nameColor = r1.c0_2.e(4282865001L);
            // Shows the same displayName that chose the palette, at size 11 in weight z2.u_2.r.
            la_2.b(displayName, a2_2.u(base, 0.0F, 84, 1), nameColor, nameSize, null, nameWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, composerImpl,
                    1597872, 24960, 241576);
            // Closes the outer row node opened before the ring box.
            composerImpl.endNode();
            usedModifier = base;
        }
        // endRestartGroup returns null when this call cannot be restarted. Otherwise the lambda
        // calls Avatar again with the same name, phase and modifier, passing the caller's flags
        // through w0.r_2.L(changed | 1).
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> { Avatar(tutorName, deferred, modifier, c, w0.r_2.L(changed | 1)); return kotlin.Unit.INSTANCE; });
        }
    }
}
