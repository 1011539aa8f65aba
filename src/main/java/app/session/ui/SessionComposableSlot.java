/*
 * Draws one fixed piece of session-screen content per kind through the composer it is invoked
 * with. That piece is a themed icon via m4_2.b, a text via la_2.b, or, for kinds 10 and 12, a
 * layout node that wraps an icon and a text. Instances carry nothing but the kind, so the shared
 * constants can be reused by any caller. Colors are read from ThemeColors during composition, and
 * the checklist vector for kind 11 is built once and then kept in a static field.
 */
package app.session.ui;

import app.assessment.ui.UiHelpers;
import app.progress2.ProgressScreensKt;
import app.theme.ThemeColors;
import t0.la_2;
import t0.m4_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;

/**
 * Composable lambda bodies used by the session screen, one instance per kind.
 * Each body skips when the composer allows it, otherwise emits its icon or text.
 */
public final class SessionComposableSlot implements ea.e_2 {

    /**
     * Fixed at construction; invoke switches on it on every call, and any value above 15 falls to
     * the default branch that draws the debrief title.
     */
    public final int kind;

    public SessionComposableSlot(int kind) {
        this.kind = kind;
    }

    /**
     * Shared instances, one per kind from 0 to 16. Several kinds draw identical content: 0 and 6
     * (back arrow), 1 and 5 (All), 7 and 8 (End session?), 9 and 14 (close icon with the r1.u_2.e
     * tint).
     */
    public static final SessionComposableSlot backButton = new SessionComposableSlot(0);
    public static final SessionComposableSlot allTitleButton = new SessionComposableSlot(1);
    public static final SessionComposableSlot clearButton = new SessionComposableSlot(2);
    public static final SessionComposableSlot sessionOpenButton = new SessionComposableSlot(3);
    public static final SessionComposableSlot clearButtonSmall = new SessionComposableSlot(4);
    public static final SessionComposableSlot allButton = new SessionComposableSlot(5);
    public static final SessionComposableSlot backButtonAlt = new SessionComposableSlot(6);
    public static final SessionComposableSlot endSessionPrompt = new SessionComposableSlot(7);
    public static final SessionComposableSlot endSessionPromptAlt = new SessionComposableSlot(8);
    public static final SessionComposableSlot closeButton = new SessionComposableSlot(9);
    public static final SessionComposableSlot masteredButton = new SessionComposableSlot(10);
    public static final SessionComposableSlot teachingPlanIcon = new SessionComposableSlot(11);
    public static final SessionComposableSlot endButton = new SessionComposableSlot(12);
    public static final SessionComposableSlot hideConceptsButton = new SessionComposableSlot(13);
    public static final SessionComposableSlot closeButtonAlt = new SessionComposableSlot(14);
    public static final SessionComposableSlot doubtPlaceholder = new SessionComposableSlot(15);
    public static final SessionComposableSlot sessionDebriefTitle = new SessionComposableSlot(16);

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = ((Number) changed).intValue();
        // m is passed as the first argument to the size and modifier calls in kinds 2, 10 and 12.
        k1.o_2 m = k1.o_2.a;
        // skip holds the Unit that every branch returns, whether it composes or skips.
        Unit skip = r9.z_2.a;
        switch (kind) {
            // Each case repeats the skip test first: changed bits equal to 2 with a skipping
            // composer jump to the group end. For example, changed 2 while skipping returns at
            // once, and changed 0 always draws.
            case 0: if ((flags & 0x3) == 0x2 && ((Composer) c).getSkipping()) { ((Composer) c).skipToGroupEnd(); return skip; }
                // ThemeColors.primaryText is read with the composer, so the tint is resolved
                // during this composition rather than stored in the instance.
                m4_2.b(UiHelpers.getArrowBackIcon(), "Back", null, ThemeColors.primaryText(c), c, 48, 4);
                return skip;
            case 1: if ((flags & 0x3) == 0x2 && ((Composer) c).getSkipping()) { ((Composer) c).skipToGroupEnd(); return skip; }
                // Kinds 1 and 5 pass only the text; every other content argument is null, zero or
                // false.
                la_2.b("All", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0x6, 0, 0x3fffe);
                return skip;
            case 2: if ((flags & 0x3) == 0x2 && ((Composer) c).getSkipping()) { ((Composer) c).skipToGroupEnd(); return skip; }
                // Kind 2 sizes the close icon with v.a2_2.o(m, 14) and uses the secondary text
                // tint; kind 4 draws the same icon with no size modifier.
                m4_2.b(ProgressScreensKt.closeIcon(), "Clear", v.a2_2.o(m, 14), ThemeColors.secondaryText(c), c, 432, 0);
                return skip;
            case 3: if ((flags & 0x3) == 0x2 && ((Composer) c).getSkipping()) { ((Composer) c).skipToGroupEnd(); return skip; }
                // Kind 3 passes no content description.
                m4_2.b(ProgressScreensKt.searchIcon(), null, null, ThemeColors.secondaryText(c), c, 48, 4);
                return skip;
            case 4: if ((flags & 0x3) == 0x2 && ((Composer) c).getSkipping()) { ((Composer) c).skipToGroupEnd(); return skip; }
                m4_2.b(ProgressScreensKt.closeIcon(), "Clear", null, ThemeColors.secondaryText(c), c, 48, 4);
                return skip;
            case 5: if ((flags & 0x3) == 0x2 && ((Composer) c).getSkipping()) { ((Composer) c).skipToGroupEnd(); return skip; }
                la_2.b("All", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0x6, 0, 0x3fffe);
                return skip;
            case 6: if ((flags & 0x3) == 0x2 && ((Composer) c).getSkipping()) { ((Composer) c).skipToGroupEnd(); return skip; }
                m4_2.b(UiHelpers.getArrowBackIcon(), "Back", null, ThemeColors.primaryText(c), c, 48, 4);
                return skip;
            case 7: if ((flags & 0x3) == 0x2 && ((Composer) c).getSkipping()) { ((Composer) c).skipToGroupEnd(); return skip; }
                la_2.b("End session?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0x6, 0, 0x3fffe);
                return skip;
            case 8: if ((flags & 0x3) == 0x2 && ((Composer) c).getSkipping()) { ((Composer) c).skipToGroupEnd(); return skip; }
                la_2.b("End session?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0x6, 0, 0x3fffe);
                return skip;
            case 9: if ((flags & 0x3) == 0x2 && ((Composer) c).getSkipping()) { ((Composer) c).skipToGroupEnd(); return skip; }
                // Kinds 9 and 14 take the fixed color field r1.u_2.e rather than a ThemeColors
                // lookup.
                m4_2.b(ProgressScreensKt.closeIcon(), "Close", null, r1.u_2.e, c, 3120, 4);
                return skip;
            case 10: if ((flags & 0x3) == 0x2 && ((Composer) c).getSkipping()) { ((Composer) c).skipToGroupEnd(); return skip; }
                // Layout node holding the "Mastered" icon and label
                v.u_2 mpMaster = v.t_2.a(v.i_2.e, k1.c_2.v, c, 0x36);
                Composer c1Master = (Composer) c;
                // The composite key hash, the current local map and the materialized modifier are
                // read from the composer before startReusableNode, because they describe where
                // this node sits; they are handed to the node once it is created or reused.
                int wrMaster = Long.hashCode(c1Master.getCompositeKeyHashCode());
                CompositionLocalMap lmMaster = c1Master.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier mdMaster = k1.a_2.c(v.a2_2.c, c);
                k2.f_2 fMaster = k2.g_2.b;
                c1Master.startReusableNode();
                // getInserting is true on the first composition, which creates a node from
                // fMaster; on a recomposition the existing node is reused instead.
                if (c1Master.getInserting()) c1Master.createNode(fMaster); else c1Master.useNode();
                w0.r_2.I(k2.g_2.f, mpMaster, c);
                w0.r_2.I(k2.g_2.e, lmMaster, c);
                w0.r_2.y(c, wrMaster, k2.g_2.g);
                w0.r_2.E(c, k2.g_2.h);
                w0.r_2.I(k2.g_2.d, mdMaster, c);
                // The icon and the label are emitted between the node's start and endNode, so both
                // belong to this node.
                m4_2.b(ProgressScreensKt.checkCircleIcon(), "Mastered", v.a2_2.o(m, 72), ThemeColors.success(c), c, 432, 0);
                long sizeMaster = v.h0_2.a(m, 8, c, 22);
                la_2.b("Mastered!", null, ThemeColors.success(c), sizeMaster, null, z2.u_2.s, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 1597446, 0, 262058);
                // endNode must pair with startReusableNode above; a return between the two would
                // leave the node open.
                c1Master.endNode();
                return skip;
            case 11: if ((flags & 0x3) == 0x2 && ((Composer) c).getSkipping()) { ((Composer) c).skipToGroupEnd(); return skip; }
                // Checklist icon, built once and cached
                androidx.compose.ui.graphics.vector.ImageVector tp = q0.c_2.l;
                // q0.c_2.l is a static cache. The vector is built only when the field is null, on
                // the first draw, and every later call reuses that instance.
                if (tp == null) {
                    x1.e_2 b4 = new x1.e_2("Outlined.Checklist", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int i5 = x1.g0_2.a;
                    androidx.compose.ui.graphics.SolidColor brs5 = r1.u0_2.of(r1.u_2.b);
                    // The path commands on p6 are added in order and handed, with brush brs5, to
                    // x1.e_2.a before b4.b() yields the vector that gets cached.
                    a5.e_2 p6 = new a5.e_2(2);
                    p6.p(22.0f, 7.0f);
                    p6.m(-9.0f);
                    p6.u(2.0f);
                    p6.m(9.0f);
                    p6.t(7.0f);
                    p6.h();
                    p6.p(22.0f, 15.0f);
                    p6.m(-9.0f);
                    p6.u(2.0f);
                    p6.m(9.0f);
                    p6.t(15.0f);
                    p6.h();
                    p6.p(5.54f, 11.0f);
                    p6.n(2.0f, 7.46f);
                    p6.o(1.41f, -1.41f);
                    p6.o(2.12f, 2.12f);
                    p6.o(4.24f, -4.24f);
                    p6.o(1.41f, 1.41f);
                    p6.n(5.54f, 11.0f);
                    p6.h();
                    p6.p(5.54f, 19.0f);
                    p6.n(2.0f, 15.46f);
                    p6.o(1.41f, -1.41f);
                    p6.o(2.12f, 2.12f);
                    p6.o(4.24f, -4.24f);
                    p6.o(1.41f, 1.41f);
                    p6.n(5.54f, 19.0f);
                    p6.h();
                    x1.e_2.a(b4, p6.b, 0, brs5);
                    tp = b4.b();
                    q0.c_2.l = tp;
                }
                m4_2.b(tp, "Teaching plan", null, ThemeColors.accent(c), c, 48, 4);
                return skip;
            case 12: if ((flags & 0x3) == 0x2 && ((Composer) c).getSkipping()) { ((Composer) c).skipToGroupEnd(); return skip; }
                // Layout node holding the "End" icon and label
                androidx.compose.ui.Modifier modEnd = v.c_2.B(v.a2_2.g(m, 36), 12, 0.0f, 2);
                // Kind 12 repeats the node sequence of kind 10, with a policy from v.v1_2.a and
                // the modEnd modifier; the same read-before-start and create-or-reuse rules apply.
                v.w1_2 mpEnd = v.v1_2.a(v.i_2.a, k1.c_2.s, c, 0x30);
                Composer c1End = (Composer) c;
                int wrEnd = Long.hashCode(c1End.getCompositeKeyHashCode());
                CompositionLocalMap lmEnd = c1End.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier mdEnd = k1.a_2.c(modEnd, c);
                k2.f_2 fEnd = k2.g_2.b;
                c1End.startReusableNode();
                if (c1End.getInserting()) c1End.createNode(fEnd); else c1End.useNode();
                w0.r_2.I(k2.g_2.f, mpEnd, c);
                w0.r_2.I(k2.g_2.e, lmEnd, c);
                w0.r_2.y(c, wrEnd, k2.g_2.g);
                w0.r_2.E(c, k2.g_2.h);
                w0.r_2.I(k2.g_2.d, mdEnd, c);
                androidx.compose.ui.graphics.vector.ImageVector iconEnd = ProgressScreensKt.closeIcon();
                long tintEnd = ThemeColors.danger(c);
                // The icon has no content description, so the End text is the only text in this
                // node.
                m4_2.b(iconEnd, null, v.a2_2.o(m, 16), tintEnd, c, 432, 0);
                long sizeEnd = q0.b_2.b(m, 4, c, 13);
                la_2.b("End", null, ThemeColors.danger(c), sizeEnd, null, z2.u_2.r, null, 0L, null, null, 0L, 0, false, 1, 0, null, c, 1597446, 24576, 245674);
                c1End.endNode();
                return skip;
            case 13: if ((flags & 0x3) == 0x2 && ((Composer) c).getSkipping()) { ((Composer) c).skipToGroupEnd(); return skip; }
                // Kind 13 takes its icon from q0.a_2.d() rather than from ProgressScreensKt.
                m4_2.b(q0.a_2.d(), "Hide concepts", null, ThemeColors.tertiaryText(c), c, 48, 4);
                return skip;
            case 14: if ((flags & 0x3) == 0x2 && ((Composer) c).getSkipping()) { ((Composer) c).skipToGroupEnd(); return skip; }
                m4_2.b(ProgressScreensKt.closeIcon(), "Close", null, r1.u_2.e, c, 3120, 4);
                return skip;
            case 15: if ((flags & 0x3) == 0x2 && ((Composer) c).getSkipping()) { ((Composer) c).skipToGroupEnd(); return skip; }
                // Kind 15 tints the long hint text with the secondary color.
                la_2.b("Type your doubt — quick question, formula clarification, anything", null, ThemeColors.secondaryText(c), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0x6, 0, 0x3fffa);
                return skip;
            // Covers kind 16 and any larger kind, drawing the debrief title with z2.u_2.s, the
            // same value kind 10 passes for its Mastered! label.
            default: if ((flags & 0x3) == 0x2 && ((Composer) c).getSkipping()) { ((Composer) c).skipToGroupEnd(); return skip; }
                la_2.b("Session debrief", null, ThemeColors.primaryText(c), 0L, null, z2.u_2.s, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0x180006, 0, 262074);
                return skip;
        }
    }
}
