/*
 * Holds composable bodies for the component showcase, one per variant. Variants 0 to 3 draw a
 * titled caption, 4 emits a layout node holding two texts, 5 draws a primary action button, and
 * any other value hands off to ContentLambdas.SECOND_CONTENT. Six shared instances cover variants
 * 0 to 5 and are wrapped by SampleSet, while MotionSettings builds its own with variant 6. Every
 * branch first checks the changed bits, so the composer can skip a call whose inputs have not
 * changed.
 */
package app.tutor.ui;

import app.session.ContentLambdas;
import app.ui.AbstractBinaryEncoder;
import app.ui.showcase.ShowcaseComponents;

import t0.la_2;

import v.a2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

// Sample content for the component showcase.

public final class SampleComposable implements ea.e_2 {

    public static final SampleComposable ACTION;
    public static final SampleComposable ELEVATED;
    public static final SampleComposable HERO;
    public static final SampleComposable PANEL;
    public static final SampleComposable SURFACE;
    public static final SampleComposable TINT;
    /**
     * Picks the branch of invoke; any value above 5 reaches the default.
     */
    public final int variant;

    static {
        SURFACE = new SampleComposable(0);
        PANEL = new SampleComposable(1);
        TINT = new SampleComposable(2);
        ELEVATED = new SampleComposable(3);
        HERO = new SampleComposable(4);
        ACTION = new SampleComposable(5);
    }

    public SampleComposable(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Composer writer;
        switch (this.variant) {
            case 0:
                // Skips only when the low two bits of the changed value equal 2 and the composer
                // is skipping; writer is assigned only when the first test passes, because &&
                // stops at a false left side.
                if ((((Number) obj2).intValue() & 3) == 2 && (writer = (Composer) composer).getSkipping()) {
                    writer.skipToGroupEnd();
                } else {
                    // 48 | 6 is 54, the changed value given to LabeledText; the same value is used
                    // in cases 1 to 3.
                    ShowcaseComponents.LabeledText("Surface", "Default white card on cream", composer, 48 | 6);
                }
                return r9.z_2.a;
            case 1:
                if ((((Number) obj2).intValue() & 3) == 2 && (writer = (Composer) composer).getSkipping()) {
                    writer.skipToGroupEnd();
                } else {
                    ShowcaseComponents.LabeledText("Panel", "Cream-tinted, for grouping sections", composer, 48 | 6);
                }
                return r9.z_2.a;
            case 2:
                if ((((Number) obj2).intValue() & 3) == 2 && (writer = (Composer) composer).getSkipping()) {
                    writer.skipToGroupEnd();
                } else {
                    ShowcaseComponents.LabeledText("Tint", "Terracotta-soft background — subtle emphasis", composer, 48 | 6);
                }
                return r9.z_2.a;
            case 3:
                if ((((Number) obj2).intValue() & 3) == 2 && (writer = (Composer) composer).getSkipping()) {
                    writer.skipToGroupEnd();
                } else {
                    ShowcaseComponents.LabeledText("Elevated", "Lifts on press · tap me", composer, 48 | 6);
                }
                return r9.z_2.a;
            case 4:
                if ((((Number) obj2).intValue() & 3) == 2 && (writer = (Composer) composer).getSkipping()) {
                    writer.skipToGroupEnd();
                } else {
                    // f = 8 is given to v.c_2.z together with k1.o_2.a to build the node's
                    // modifier.
                    float f = 8;
                    k1.o_2 companion = k1.o_2.a;
                    androidx.compose.ui.Modifier modifierCopy = v.c_2.z(companion, f);
                    v.u_2 measureFactory = v.t_2.a(v.i_2.c, k1.c_2.u, composer, 0);
                    Composer composerImpl = (Composer) composer;
                    int i3 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier layoutNode = k1.a_2.c(modifierCopy, composer);
                    k2.f_2 nodeFactory = k2.g_2.b;
                    // The node is created on first composition and reused on recomposition; the
                    // calls that follow pass the measure factory, composition locals, key hash and
                    // modifier, each with a k2.g_2 key.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    w0.r_2.I(k2.g_2.f, measureFactory, composer);
                    w0.r_2.I(k2.g_2.e, localMap, composer);
                    w0.r_2.y(composer, i3, k2.g_2.g);
                    w0.r_2.E(composer, k2.g_2.h);
                    w0.r_2.I(k2.g_2.d, layoutNode, composer);
                    // Both texts start from r1.u_2.e. The subtitle passes it through r1.u_2.c with
                    // 0.85, and passes 13 to f2.f_2.T where the title passes 17.
                    long sampleInk = r1.u_2.e;
                    la_2.b("Hero card", null, sampleInk, f2.f_2.T(17), null, z2.u_2.s, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, composer, 1597830, 0, 262058);
                    v.c_2.h(a2_2.g(companion, 4), composer);
                    la_2.b("Gradient + glow + tap to celebrate", null, r1.u_2.c(sampleInk, 0.85F), f2.f_2.T(13), null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122);
                    // Closes the node opened by startReusableNode; the texts must stay between the
                    // two calls to be emitted inside it.
                    composerImpl.endNode();
                }
                return r9.z_2.a;
            case 5:
                if ((((Number) obj2).intValue() & 3) == 2 && (writer = (Composer) composer).getSkipping()) {
                    writer.skipToGroupEnd();
                } else {
                    ButtonVariant variant = ButtonVariant.Primary;
                    Composer composerImpl = (Composer) composer;
                    // The click callback is remembered inside a replace group, so a single
                    // t0.h1_2(17) is made on first composition and the same instance goes to the
                    // button on later recompositions.
                    composerImpl.startReplaceGroup(1476725147);
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == w0.l_2.a) {
                        remembered = new t0.h1_2(17);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ea.a_2 onClick = (ea.a_2) remembered;
                    composerImpl.endReplaceGroup();
                    AbstractBinaryEncoder.drawActionButton("Take action", null, variant, null, false, false, null, onClick, composerImpl, 100663686, 250);
                }
                return r9.z_2.a;
            default:
                if ((((Number) obj2).intValue() & 3) == 2 && (writer = (Composer) composer).getSkipping()) {
                    writer.skipToGroupEnd();
                } else {
                    // Passes 0 as the changed value to SECOND_CONTENT.
                    ContentLambdas.SECOND_CONTENT.invoke(composer, Integer.valueOf(0));
                }
                return r9.z_2.a;
        }
    }
}
