/*
 * One two-argument composable body whose kind picks one of six layouts. The typed constructors fix
 * kind at 0, 1 or 4, while the general constructor accepts any kind. invoke gets a Composer and a
 * changed-flags int, and each branch first decides whether it may skip. Kinds 0, 1 and 4 open and
 * close their own layout nodes, and the other kinds hand color, payload and text to other
 * composables. Every branch returns r9.z_2.a.
 */
package app.session2;

import app.concept.ui.StudyScreenContent;

import app.dispatch.ItemContent;

import app.logging.Logger2;

import app.theme.SurfaceColorKt;
import app.theme.ThemeColors;

import com.beltedex.shared.model.ReplayMessage;
import com.beltedex.shared.util.MathDisplay;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ReplayComposable implements ea.e_2 {
    /**
     * text and payload are stored as Object, and each branch casts them to the types it expects,
     * so pairing a kind with the wrong values fails with ClassCastException.
     */
    public final /* synthetic */ Object text;
    public final /* synthetic */ Object payload;
    public final /* synthetic */ long color;
    public final /* synthetic */ int kind;

    /**
     * The only way to build kinds 2, 3 and the default branch.
     */
    public ReplayComposable(long color, Object payload, Object text, int kind) {
        this.kind = kind;
        this.color = color;
        this.payload = payload;
        this.text = text;
    }

    /**
     * Kind 1: text becomes the title and payload the smaller subtitle.
     */
    public ReplayComposable(long color, String text, String payload) {

        this.kind = 1;
        this.text = text;
        this.color = color;
        this.payload = payload;
    }

    /**
     * Kind 0: payload is the message and text is its header line.
     */
    public ReplayComposable(ReplayMessage payload, String text, long color) {
        this.kind = 0;
        this.payload = payload;
        this.text = text;
        this.color = color;
    }

    /**
     * Kind 4: payload is the icon and text is the label beside it.
     */
    public ReplayComposable(androidx.compose.ui.graphics.vector.ImageVector payload, long color, String text) {
        this.kind = 4;
        this.payload = payload;
        this.color = color;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // (flags & 3) == 2 means no parameter changed; if the composer also allows
                // skipping, the group is skipped and nothing is emitted. For flags 6, 6 & 3 = 2.
                if (((((Number) obj2).intValue() & 3) == 2) && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return r9.z_2.a;
                }


                v.u_2 measurePolicy = v.t_2.a(v.i_2.c, k1.c_2.u, composer, 0);
                int hash = Long.hashCode(((Composer) composer).getCompositeKeyHashCode());
                CompositionLocalMap locals = ((Composer) composer).getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier modifier3 = k1.a_2.c(v.c_2.z(k1.o_2.a, 14), composer);
                k2.f_2 factory = k2.g_2.b;
                ((Composer) composer).startReusableNode();
                if (((Composer) composer).getInserting()) {
                    ((Composer) composer).createNode(factory);
                } else {
                    ((Composer) composer).useNode();
                }

                // The four values (measurePolicy, locals, hash, modifier) are written to the new
                // node with the k2.g_2 fields in this order, and every node in this class repeats
                // the same sequence.
                w0.r_2.I(k2.g_2.f, measurePolicy, composer);
                w0.r_2.I(k2.g_2.e, locals, composer);
                w0.r_2.y(composer, hash, k2.g_2.g);
                w0.r_2.E(composer, k2.g_2.h);
                w0.r_2.I(k2.g_2.d, modifier3, composer);
                // These casts require payload to be a ReplayMessage and text to be a String.
                ReplayMessage message = (ReplayMessage) this.payload;
                String text = (String) this.text;
                // An inner node nested inside the outer one; the first endNode below closes it.
                v.w1_2 measurePolicy2 = v.v1_2.a(v.i_2.g, k1.c_2.s, composer, 54);
                int hash1 = Long.hashCode(((Composer) composer).getCompositeKeyHashCode());
                CompositionLocalMap locals1 = ((Composer) composer).getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier modifier4 = k1.a_2.c(v.a2_2.e(k1.o_2.a, 1.0f), composer);
                ((Composer) composer).startReusableNode();
                if (((Composer) composer).getInserting()) {
                    ((Composer) composer).createNode(factory);
                } else {
                    ((Composer) composer).useNode();
                }

                w0.r_2.I(k2.g_2.f, measurePolicy2, composer);
                w0.r_2.I(k2.g_2.e, locals1, composer);
                Logger2.updateCompositeKeyHash(hash1, composer, k2.g_2.g, composer, k2.g_2.h);
                w0.r_2.I(k2.g_2.d, modifier4, composer);
                // The header line is drawn in this.color.
                t0.la_2.b(text, null, this.color, f2.f_2.T(12), null, z2.u_2.s, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                ((Composer) composer).startReplaceGroup(1781904196);
                // A timestamp is shown only when createdAt is non-null, after being passed through
                // ma.q_2.u1 and ma.q_2.t1.
                if (message.createdAt != null) {
                    String createdAt = ma.q_2.t1(5, ma.q_2.u1(8, message.createdAt));
                    t0.la_2.b(createdAt, null, SurfaceColorKt.dimTextColor(composer), f2.f_2.T(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                }

                ((Composer) composer).endReplaceGroup();
                ((Composer) composer).endNode();
                v.c_2.h(v.a2_2.g(k1.o_2.a, 6), composer);
                MathDisplay mathDisplay = MathDisplay.INSTANCE;
                String content = message.content;
                // A null content becomes "", so the body text is still laid out (empty) instead of
                // failing inside toDisplay.
                if (content == null) {
                    content = "";
                }
                String displayText = mathDisplay.toDisplay(content);
                ProvidableCompositionLocal key = t0.i1_2.a;
                // The body colour comes from the ColorScheme read through the t0.i1_2.a
                // composition local, so it follows the active theme.
                t0.la_2.b(displayText, null, t0.g1_2.o((androidx.compose.material3.ColorScheme) ((Composer) composer).consume(key)), f2.f_2.T(13), null, null, null, 0L, null, null, 0L, 2, false, 20, 0, null, composer, 24576, 24960, 241642);
                ((Composer) composer).endNode();

                return r9.z_2.a;
            // Kind 1: one node with the title in this.color and the subtitle in the theme's
            // secondary text colour.
            case 1:
                Composer composer0 = (Composer) obj;
                if (((((Number) obj2).intValue() & 3) == 2) && ((Composer) composer0).getSkipping()) {
                    ((Composer) composer0).skipToGroupEnd();
                    return r9.z_2.a;
                }


                v.u_2 measurePolicy0 = v.t_2.a(v.i_2.c, k1.c_2.v, composer0, 48);
                int hash0 = Long.hashCode(((Composer) composer0).getCompositeKeyHashCode());
                CompositionLocalMap locals0 = ((Composer) composer0).getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier modifier5 = k1.a_2.c(v.c_2.A(k1.o_2.a, 8, 12), composer0);
                k2.f_2 factory0 = k2.g_2.b;
                ((Composer) composer0).startReusableNode();
                if (((Composer) composer0).getInserting()) {
                    ((Composer) composer0).createNode(factory0);
                } else {
                    ((Composer) composer0).useNode();
                }

                w0.r_2.I(k2.g_2.f, measurePolicy0, composer0);
                w0.r_2.I(k2.g_2.e, locals0, composer0);
                w0.r_2.y(composer0, hash0, k2.g_2.g);
                w0.r_2.E(composer0, k2.g_2.h);
                w0.r_2.I(k2.g_2.d, modifier5, composer0);
                // Here payload holds the subtitle and text the title, matching the (long, String,
                // String) constructor.
                String text0 = (String) this.payload;
                long accentPrimary = this.color;
                t0.la_2.b((String) this.text, null, accentPrimary, f2.f_2.T(18), null, z2.u_2.s, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer0, 1597440, 0, 262058);
                t0.la_2.b(text0, null, ThemeColors.secondaryTextColor(composer0), f2.f_2.T(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer0, 24576, 0, 262122);
                ((Composer) composer0).endNode();

                return r9.z_2.a;
            // Kind 2 decides with shouldExecute, passing the "changed" test and bit 0 of the
            // flags, instead of checking getSkipping.
            case 2:
                Composer composer1 = (Composer) obj;
                int intValue1 = ((Number) obj2).intValue();
                if (!((Composer) composer1).shouldExecute((intValue1 & 3) != 2, intValue1 & 1)) {
                    ((Composer) composer1).skipToGroupEnd();
                    return r9.z_2.a;
                }


                androidx.compose.ui.text.TextStyle titleStylePill = ((androidx.compose.material3.Typography) ((Composer) composer1).consume(t0.bb_2.a)).getLabelLarge();
                // Builds keyed content from StudyScreenContent with payload as PaddingValues and
                // text as an ea.f_2, and then passes it to u0.i_2.b with this.color and the
                // labelLarge style.
                e1.h_2 pillContent = e1.i_2.c(417635459, new StudyScreenContent(16, (androidx.compose.foundation.layout.PaddingValues) this.payload, (ea.f_2) this.text), (Composer) composer1);
                u0.i_2.b(this.color, titleStylePill, pillContent, (Composer) composer1, 384);

                return r9.z_2.a;
            // Kind 3: payload must be a SnackbarData and text a String label.
            case 3:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (!((Composer) composer2).shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    ((Composer) composer2).skipToGroupEnd();
                    return r9.z_2.a;
                }


                androidx.compose.material3.ButtonColors btnColors = t0.a0_2.g(this.color, (Composer) composer2);
                boolean changed0 = ((Composer) composer2).changed((androidx.compose.material3.SnackbarData) this.payload);
                Object obj4 = ((Composer) composer2).rememberedValue();
                // The t0.z8_2 is rebuilt only when the SnackbarData changed or nothing is
                // remembered yet (w0.l_2.a), so the same object is reused across recompositions.
                if (changed0 || obj4 == w0.l_2.a) {
                    androidx.compose.material3.SnackbarData state = (androidx.compose.material3.SnackbarData) this.payload;
                    obj4 = new t0.z8_2(state, 1);
                    ((Composer) composer2).updateRememberedValue(obj4);
                }

                // Button colours come from this.color, and the label content is ItemContent built
                // from text.
                t0.i7_2.q((ea.a_2) obj4, null, false, null, btnColors, null, e1.i_2.c(521110564, new ItemContent((String) this.text, 9), (Composer) composer2), (Composer) composer2, 805306368, 494);

                return r9.z_2.a;
            // Kind 4: a row holding the payload icon and the text label, both tinted with
            // this.color.
            case 4:
                Composer composer3 = (Composer) obj;
                if (((((Number) obj2).intValue() & 3) == 2) && ((Composer) composer3).getSkipping()) {
                    ((Composer) composer3).skipToGroupEnd();
                    return r9.z_2.a;
                }


                androidx.compose.ui.Modifier modifier6 = v.c_2.A(k1.o_2.a, 8, 3);
                androidx.compose.ui.Alignment.Vertical boxAlign = k1.c_2.s;
                v.w1_2 policy = v.v1_2.a(v.i_2.a, boxAlign, composer3, 48);
                int layoutHash2 = Long.hashCode(((Composer) composer3).getCompositeKeyHashCode());
                CompositionLocalMap compositionLocalMap = ((Composer) composer3).getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier modifierMotion = k1.a_2.c(modifier6, composer3);
                ((Composer) composer3).startReusableNode();
                if (((Composer) composer3).getInserting()) {
                    ((Composer) composer3).createNode(k2.g_2.b);
                } else {
                    ((Composer) composer3).useNode();
                }

                w0.r_2.I(k2.g_2.f, policy, composer3);
                w0.r_2.I(k2.g_2.e, compositionLocalMap, composer3);
                w0.r_2.y(composer3, layoutHash2, k2.g_2.g);
                w0.r_2.E(composer3, k2.g_2.h);
                w0.r_2.I(k2.g_2.d, modifierMotion, composer3);
                androidx.compose.ui.Modifier iconModifier = v.a2_2.o(k1.o_2.a, 14);
                // The icon gets the size modifier built on the line above.
                t0.m4_2.b((androidx.compose.ui.graphics.vector.ImageVector) this.payload, null, iconModifier, this.color, composer3, 432, 0);
                String text2 = (String) this.text;
                long contentColor = this.color;
                t0.la_2.b(text2, null, contentColor, Logger2.spacedTextSize(k1.o_2.a, 4, composer3, 11), null, z2.u_2.r, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 1597440, 0, 262058);
                ((Composer) composer3).endNode();

                return r9.z_2.a;
            // Default: payload must be a TextStyle and text another ea.e_2 body, and both go with
            // this.color to u0.b1_2.b.
            default:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                if (!((Composer) composer4).shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    ((Composer) composer4).skipToGroupEnd();
                    return r9.z_2.a;
                }


                androidx.compose.ui.text.TextStyle textStyle = (androidx.compose.ui.text.TextStyle) this.payload;
                ea.e_2 content4 = (ea.e_2) this.text;
                u0.b1_2.b(this.color, textStyle, content4, (Composer) composer4, 0);

                return r9.z_2.a;
        }
    }
}
