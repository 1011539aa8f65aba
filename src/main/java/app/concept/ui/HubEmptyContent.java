/*
 * Renders one of several empty-state or card bodies, chosen on each invoke call by the variant
 * field. Variants 0, 1 and 5 each open one layout node on the composer, emit their texts and an
 * action button into it, then close it. Variants 2, 4 and 6 wrap a TutorScreenLambda2 as content
 * and hand it, with onAction, to i7_2.h. Variant 3 and every other value build a title slot and a
 * leading slot, the leading slot being a nested HubEmptyContent of variant 2 or 6. All branches
 * share the colors and onAction fields.
 */
package app.concept.ui;

import app.theme.AppTypography;
import app.theme.BelteDexColors;
import app.tutor.ui.ButtonSize;
import app.tutor.ui.ButtonVariant;
import app.tutor.ui.TutorScreenLambda2;
import app.ui.AbstractBinaryEncoder;

import t0.i7_2;
import t0.la_2;
import t0.m4_2;
import t0.xa_2;

import v.a2_2;
import v.h0_2;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * Implements ea.e_2 with a two-argument invoke that takes the composer and the changed bitmask and
 * returns the Unit value from every path.
 */
public final class HubEmptyContent implements ea.e_2 {
    // Selects which piece of content this instance renders
    public final int variant;
    public final BelteDexColors colors;
    public final ea.a_2 onAction;

    /**
     * Both constructors set the same three fields and differ only in parameter order; the nested
     * instances built in variant 3 and the default branch use the (onAction, colors, variant)
     * form.
     */
    public HubEmptyContent(BelteDexColors colors, ea.a_2 onAction, int variant) {
        this.variant = variant;
        this.colors = colors;
        this.onAction = onAction;
    }

    public HubEmptyContent(ea.a_2 onAction, BelteDexColors colors, int variant) {
        this.variant = variant;
        this.onAction = onAction;
        this.colors = colors;
    }

    /**
     * Every branch casts composerArg to Composer and changedArg to Number, so callers must pass
     * those types or a ClassCastException follows.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        ea.a_2 action = this.onAction;
        k1.o_2 modifier = k1.o_2.a;
        Unit unit = r9.z_2.a;
        BelteDexColors colors = this.colors;
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // Nothing changed and the composer may skip: jump to the end of the group
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        Composer impl = (Composer) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Measure policy built from spacing 8 and k1.c_2.u; variant 1 passes 10
                    // instead, the only layout argument that differs between the two branches.
                    v.u_2 columnPolicy = v.t_2.a(v.i_2.h(8), k1.c_2.u, composer, 6);
                    Composer impl = (Composer) composer;
                    // The key hash and the current CompositionLocalMap are captured before
                    // startReusableNode and applied to the node just below.
                    int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
                    CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnModifier = k1.a_2.c(modifier, composer);
                    k2.f_2 nodeFactory = k2.g_2.b;
                    // On first composition getInserting is true and a fresh node is created from
                    // nodeFactory; on recomposition the existing node is reused, and the setters
                    // below run in both cases.
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(nodeFactory);
                    } else {
                        impl.useNode();
                    }
                    // Applies measure policy, composition locals, key hash and modifier to the
                    // node through the k2.g_2 setter references, with w0.r_2.E on k2.g_2.h run
                    // between the key hash and the modifier.
                    w0.r_2.I(k2.g_2.f, columnPolicy, composer);
                    w0.r_2.I(k2.g_2.e, locals, composer);
                    w0.r_2.y(composer, keyHash, k2.g_2.g);
                    w0.r_2.E(composer, k2.g_2.h);
                    w0.r_2.I(k2.g_2.d, columnModifier, composer);
                    // Heading at size 15 in textPrimary with weight z2.u_2.r, then the body at 13
                    // in textSecondary with no weight given.
                    la_2.b("Fresh start", null, colors.textPrimary, f2.f_2.T(15), null, z2.u_2.r, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
                    la_2.b("You haven't done any practice yet, so there's nothing to review. Start a session and the Hub fills with recommendations.",
                            null, colors.textSecondary, f2.f_2.T(13), null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, composer, 24582, 0, 262122);
                    // Primary, Small button wired to onAction; variant 1 draws the same button as
                    // Secondary with its own label.
                    AbstractBinaryEncoder.drawActionButton("Ask the tutor", null, ButtonVariant.Primary,
                            ButtonSize.Small, false, false, null, this.onAction, composer, 3462, 242);
                    // Pairs with startReusableNode above; the early skip return happens before the
                    // node is started, so that path needs no endNode.
                    impl.endNode();
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        Composer impl = (Composer) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    v.u_2 columnPolicy = v.t_2.a(v.i_2.h(10), k1.c_2.u, composer, 6);
                    Composer impl = (Composer) composer;
                    int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
                    CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnModifier = k1.a_2.c(modifier, composer);
                    k2.f_2 nodeFactory = k2.g_2.b;
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(nodeFactory);
                    } else {
                        impl.useNode();
                    }
                    w0.r_2.I(k2.g_2.f, columnPolicy, composer);
                    w0.r_2.I(k2.g_2.e, locals, composer);
                    w0.r_2.y(composer, keyHash, k2.g_2.g);
                    w0.r_2.E(composer, k2.g_2.h);
                    w0.r_2.I(k2.g_2.d, columnModifier, composer);
                    la_2.b("Or just chat with the tutor", null, colors.textPrimary, f2.f_2.T(15), null, z2.u_2.r,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
                    la_2.b("No goal needed \u2014 open AskTutor and start a conversation.", null, colors.textSecondary,
                            f2.f_2.T(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24582,
                            0, 262122);
                    AbstractBinaryEncoder.drawActionButton("Open AskTutor", null, ButtonVariant.Secondary,
                            ButtonSize.Small, false, false, null, this.onAction, composer, 3462, 242);
                    impl.endNode();
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        Composer impl = (Composer) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Wraps TutorScreenLambda2 variant 3 under key 1147822507; variants 4 and 6
                    // follow the same shape with TutorScreenLambda2 variants 4 and 14 and their
                    // own key constants.
                    e1.h_2 content = e1.i_2.c(1147822507, new TutorScreenLambda2(colors, 3), composer);
                    // onAction goes straight to i7_2.h along with the wrapped content; the
                    // remaining arguments are null or false.
                    i7_2.h(this.onAction, null, false, null, null, content, composer, 1572864, 62);
                    return unit;
                }
            case 3:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        Composer impl = (Composer) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Uses TutorScreenLambda2 variant 2 as the title and a nested HubEmptyContent
                    // of variant 2 as the leading content, so composing this branch composes
                    // variant 2 inside it.
                    e1.h_2 titleContent = e1.i_2.c(1827210827, new TutorScreenLambda2(colors, 2), composer);
                    e1.h_2 leadingContent = e1.i_2.c(-1980682743, new HubEmptyContent(action, colors, 2), composer);
                    t0.q_2.b(titleContent, null, leadingContent, null, 0.0F, null, xa_2.b(r1.u_2.l, 0L, composer, 62),
                            composer, 390, 186);
                    return unit;
                }
            case 4:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        Composer impl = (Composer) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    e1.h_2 content = e1.i_2.c(197325932, new TutorScreenLambda2(colors, 4), composer);
                    i7_2.h(this.onAction, null, false, null, null, content, composer, 1572864, 62);
                    return unit;
                }
            case 5:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        Composer impl = (Composer) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The only branch whose node gets a changed Modifier: a2_2.e(modifier, 1.0F)
                    // is wrapped by v.c_2.B with 16 before k1.a_2.c, where the other branches pass
                    // the base modifier directly.
                    androidx.compose.ui.Modifier paddedModifier = v.c_2.B(a2_2.e(modifier, 1.0F), 0.0F, 16, 1);
                    androidx.compose.ui.Alignment.Horizontal horizontalAlignment = k1.c_2.v;
                    // Uses v.i_2.c with k1.c_2.v and mask 48 here, where variants 0 and 1 use
                    // spaced arrangements with k1.c_2.u.
                    v.u_2 columnPolicy = v.t_2.a(v.i_2.c, horizontalAlignment, composer, 48);
                    Composer impl = (Composer) composer;
                    int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
                    CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnModifier = k1.a_2.c(paddedModifier, composer);
                    k2.f_2 nodeFactory = k2.g_2.b;
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(nodeFactory);
                    } else {
                        impl.useNode();
                    }
                    w0.r_2.I(k2.g_2.f, columnPolicy, composer);
                    w0.r_2.I(k2.g_2.e, locals, composer);
                    w0.r_2.y(composer, keyHash, k2.g_2.g);
                    w0.r_2.E(composer, k2.g_2.h);
                    w0.r_2.I(k2.g_2.d, columnModifier, composer);
                    // Passes q0.d_2.q() with a2_2.o(modifier, 28) tinted accentAmber; the v.c_2.h
                    // calls with 10 and 14 bracket the text block that follows.
                    m4_2.b(q0.d_2.q(), null, a2_2.o(modifier, 28), colors.accentAmber, composer, 432, 0);
                    v.c_2.h(a2_2.g(modifier, 10), composer);
                    androidx.compose.ui.text.font.FontFamily frauncesFamily = AppTypography.frauncesFamily;
                    long titleSize = f2.f_2.T(19);
                    androidx.compose.ui.text.font.FontWeight titleWeight = z2.u_2.s;
                    // The heading is the only text in this class given
                    // AppTypography.frauncesFamily, at size 19 and weight z2.u_2.s.
                    la_2.b("Let's map where you stand", null, colors.textPrimary, titleSize, null, titleWeight,
                            frauncesFamily, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 14180358, 0, 261930);
                    // Body size comes from h0_2.a rather than f2.f_2.T, and h3.k_2.of(3) fills the
                    // tenth argument of the body call.
                    long bodySize = h0_2.a(modifier, 6, composer, 13);
                    la_2.b("Take a short diagnostic and this page fills with your strengths, your gaps, and exactly what to do about each.",
                            null, colors.textSecondary, bodySize, null, null, null, 0L, null, h3.k_2.of(3), 0L, 0,
                            false, 0, 0, null, composer, 24582, 0, 261098);
                    v.c_2.h(a2_2.g(modifier, 14), composer);
                    // Button variant and size are left null here, unlike variants 0 and 1, which
                    // set them explicitly.
                    AbstractBinaryEncoder.drawActionButton("Take assessment \u2192", null, null, null, false, false,
                            null, this.onAction, composer, 6, 254);
                    impl.endNode();
                    return unit;
                }
            case 6:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        Composer impl = (Composer) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    e1.h_2 content = e1.i_2.c(-1245207123, new TutorScreenLambda2(colors, 14), composer);
                    i7_2.h(this.onAction, null, false, null, null, content, composer, 1572864, 62);
                    return unit;
                }
            // Any variant outside 0 to 6, negatives included, lands here. It mirrors variant 3
            // with TutorScreenLambda2 variant 13 and a nested HubEmptyContent of variant 6.
            // Variant 6 has its own case, so the nesting stops after one level.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        Composer impl = (Composer) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    e1.h_2 titleContent = e1.i_2.c(-1131475699, new TutorScreenLambda2(colors, 13), composer);
                    e1.h_2 leadingContent = e1.i_2.c(-1099838577, new HubEmptyContent(action, colors, 6), composer);
                    t0.q_2.b(titleContent, null, leadingContent, null, 0.0F, null, xa_2.b(r1.u_2.l, 0L, composer, 62),
                            composer, 390, 186);
                    return unit;
                }
        }
    }
}
