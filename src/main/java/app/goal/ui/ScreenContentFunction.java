/*
 * Supplies the small composable bodies used by the goal and doubt screens: titles, back icons,
 * placeholder texts, a colored bar and the create-goal button. One class covers all of them, and
 * an index picks the body. The static fields create fourteen shared instances, indices 0 to 13,
 * which ComposableSingletons wraps. invoke takes the composer and the changed flags and switches
 * on index. Each case either skips when the composer allows it or draws its body. Index 13, and
 * any index without a case, falls to the default branch.
 */
package app.goal.ui;

import app.theme.ThemeColors;

import app.progress2.w_2;

import r1.c0_2;

import r9.z_2;

import t0.h1_2;
import t0.h4_2;
import t0.la_2;
import t0.m4_2;

import v.a2_2;
import v.t_2;

import androidx.compose.runtime.CompositionLocalMap;

import z2.u_2;
import androidx.compose.runtime.Composer;

// Composable lambda bodies used by ComposableSingletons.
public final class ScreenContentFunction implements ea.e_2 {
    /**
     * The index is set once per instance and selects the switch case on every invoke.
     */
    public final int index;
    public ScreenContentFunction(int index) { this.index = index; }

    public static final ScreenContentFunction goalsTitle        = new ScreenContentFunction(0);
    public static final ScreenContentFunction doubtsTitle       = new ScreenContentFunction(1);
    public static final ScreenContentFunction backButtonPrimary = new ScreenContentFunction(2);
    public static final ScreenContentFunction backButtonSecondary = new ScreenContentFunction(3);
    public static final ScreenContentFunction searchBar         = new ScreenContentFunction(4);
    public static final ScreenContentFunction emptyStateAction  = new ScreenContentFunction(5);
    public static final ScreenContentFunction clearAction       = new ScreenContentFunction(6);
    public static final ScreenContentFunction addContent        = new ScreenContentFunction(7);
    public static final ScreenContentFunction questionPrompt    = new ScreenContentFunction(8);
    public static final ScreenContentFunction routeAction       = new ScreenContentFunction(9);
    public static final ScreenContentFunction createGoal        = new ScreenContentFunction(10);
    public static final ScreenContentFunction roundProfile      = new ScreenContentFunction(11);
    public static final ScreenContentFunction practiceHubTitle  = new ScreenContentFunction(12);
    /**
     * defaultBackButton has no case of its own; index 13 reaches the default branch.
     */
    public static final ScreenContentFunction defaultBackButton = new ScreenContentFunction(13);

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Every branch repeats the same guard: a low-two-bit flag value of 2 together with
        // getSkipping() skips the group and emits nothing.
        switch (this.index) {
            case 0: {
                Composer composer2;
                if ((((Number) p2).intValue() & 3) == 2 && (composer2 = (Composer) composer).getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Titles 0, 1 and 12 share one call shape and differ only in text; each takes
                    // its color from ThemeColors.textColor and its weight from u_2.s.
                    la_2.b("Your Goals", null, ThemeColors.textColor(composer), 0L, null, u_2.s, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262074);
                }
                break;
            }
            case 1: {
                Composer composer2;
                if ((((Number) p2).intValue() & 3) == 2 && (composer2 = (Composer) composer).getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    la_2.b("Doubts", null, ThemeColors.textColor(composer), 0L, null, u_2.s, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262074);
                }
                break;
            }
            case 2: {
                Composer composer2;
                if ((((Number) p2).intValue() & 3) == 2 && (composer2 = (Composer) composer).getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Cases 2, 3 and the default draw the same back icon with the Back
                    // description; each is written out separately, so changing one leaves the
                    // others as they are.
                    m4_2.b(l7.e_2.M(), "Back", null, ThemeColors.textColor(composer), composer, 48, 4);
                }
                break;
            }
            case 3: {
                Composer composer2;
                if ((((Number) p2).intValue() & 3) == 2 && (composer2 = (Composer) composer).getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    m4_2.b(l7.e_2.M(), "Back", null, ThemeColors.textColor(composer), composer, 48, 4);
                }
                break;
            }
            case 4: {
                Composer composer2;
                if ((((Number) p2).intValue() & 3) == 2 && (composer2 = (Composer) composer).getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Placeholder text in a fixed literal color. Cases 5, 6 and 8 use the same
                    // literal, as does LikeCounterIcon for its unselected icon.
                    la_2.b("Search doubts...", null, c0_2.e(4287991978L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138);
                }
                break;
            }
            case 5: {
                Composer composer2;
                if ((((Number) p2).intValue() & 3) == 2 && (composer2 = (Composer) composer).getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // This icon has a null content description, unlike case 6, which supplies
                    // Clear.
                    m4_2.b(w_2.S(), null, null, c0_2.e(4287991978L), composer, 3120, 4);
                }
                break;
            }
            case 6: {
                Composer composer2;
                if ((((Number) p2).intValue() & 3) == 2 && (composer2 = (Composer) composer).getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    m4_2.b(w_2.H(), "Clear", null, c0_2.e(4287991978L), composer, 3120, 4);
                }
                break;
            }
            case 7: {
                Composer composer2;
                if ((((Number) p2).intValue() & 3) == 2 && (composer2 = (Composer) composer).getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    k1.o_2 modifier = k1.o_2.a;
                    // Case 7 emits one layout node with the fillMax modifier, using the same
                    // create-or-reuse steps as LikeCounterIcon. Inside it, a 40 by 4 bar colored
                    // with ThemeColors.handleColor sits between two v.c_2.h calls given 10 and 16.
                    androidx.compose.ui.Modifier fillMax = a2_2.e(modifier, 1.0F);
                    androidx.compose.ui.Alignment.Horizontal alignment = k1.c_2.v;
                    v.u_2 col = t_2.a(v.i_2.c, alignment, composer, 48);
                    Composer composerImpl = (Composer) composer;
                    int key = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier modifier3 = k1.a_2.c(fillMax, composer);
                    k2.h_2.e.getClass();
                    k2.f_2 nodeFactory = k2.g_2.b;
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    w0.r_2.I(k2.g_2.f, col, composer);
                    w0.r_2.I(k2.g_2.e, locals, composer);
                    w0.r_2.y(composer, key, k2.g_2.g);
                    w0.r_2.E(composer, k2.g_2.h);
                    w0.r_2.I(k2.g_2.d, modifier3, composer);
                    v.c_2.h(a2_2.g(modifier, 10), composer);
                    v.m_2.a(p.o_2.f(o1.h_2.c(a2_2.p(modifier, 40, 4), c0.e_2.b(2)), ThemeColors.handleColor(composer), c0_2.b), composer, 0);
                    v.c_2.h(a2_2.g(modifier, 16), composer);
                    // endNode closes the node opened by startReusableNode in this case; the two
                    // calls must stay paired.
                    composerImpl.endNode();
                }
                break;
            }
            case 8: {
                Composer composer2;
                if ((((Number) p2).intValue() & 3) == 2 && (composer2 = (Composer) composer).getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    la_2.b("What's your question?", null, c0_2.e(4287991978L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138);
                }
                break;
            }
            case 9: {
                Composer composer2;
                if ((((Number) p2).intValue() & 3) == 2 && (composer2 = (Composer) composer).getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The icon is sized 16, has a null description and passes 0L for color.
                    m4_2.b(q0.a_2.c(), null, a2_2.o(k1.o_2.a, 16), 0L, composer, 432, 8);
                }
                break;
            }
            case 10: {
                Composer composer2;
                if ((((Number) p2).intValue() & 3) == 2 && (composer2 = (Composer) composer).getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The createGoal icon carries the description Create Goal; composable3 wraps
                    // it, and case 11 places it inside its button.
                    m4_2.b(q0.a_2.a(), "Create Goal", null, 0L, composer, 48, 12);
                }
                break;
            }
            case 11: {
                Composer composer2;
                if ((((Number) p2).intValue() & 3) == 2 && (composer2 = (Composer) composer).getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    long color = ThemeColors.accentColor(composer);
                    long contentColor = r1.u_2.e;
                    androidx.compose.foundation.shape.RoundedCornerShape shape = c0.e_2.b(16);
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceGroup(-1732372304);
                    // The click handler is remembered. The first composition finds the marker
                    // w0.l_2.a and stores a new h1_2(17). Later recompositions get that same
                    // instance back, so the button does not receive a new handler each time.
                    Object nextSlot = composerImpl.rememberedValue();
                    if (nextSlot == w0.l_2.a) {
                        nextSlot = new h1_2(17);
                        composerImpl.updateRememberedValue(nextSlot);
                    }
                    ea.a_2 onClick = (ea.a_2) nextSlot;
                    composerImpl.endReplaceGroup();
                    // The button content is ComposableSingletons.composable3, so this case draws
                    // the createGoal body inside a button shaped with 16 and colored with
                    // accentColor.
                    h4_2.c(onClick, null, shape, color, contentColor, null, ComposableSingletons.composable3, composerImpl, 12607494, 98);
                }
                break;
            }
            case 12: {
                Composer composer2;
                if ((((Number) p2).intValue() & 3) == 2 && (composer2 = (Composer) composer).getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    la_2.b("Practice Hub", null, ThemeColors.textColor(composer), 0L, null, u_2.s, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262074);
                }
                break;
            }
            default: {
                Composer composer2;
                if ((((Number) p2).intValue() & 3) == 2 && (composer2 = (Composer) composer).getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    m4_2.b(l7.e_2.M(), "Back", null, ThemeColors.textColor(composer), composer, 48, 4);
                }
                break;
            }
        }
        // Every branch ends here and returns the same z_2.a value.
        return z_2.a;
    }
}
