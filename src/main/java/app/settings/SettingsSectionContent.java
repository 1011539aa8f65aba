/*
 * Draws one labelled switch row inside a composition. It emits a row node holding a column with a
 * title and a smaller subtitle, then a spacer sized 12 and a switch bound to enabled and onChange.
 * All colours come from the stored AppColors. Both branches of invoke emit the same tree, so
 * caseIndex only picks which copy runs. Nodes are emitted by hand through the Composer, so each
 * startReusableNode must be matched in order by an endNode, or the nesting of the tree breaks.
 */
package app.settings;

import app.theme.AppColors;

import androidx.compose.ui.Modifier;

import r9.z_2;

import t0.i7_2;
import t0.la_2;
import t0.u9_2;

import v.a2_2;
import v.e1_2;
import v.t_2;
import v.u_2;
import v.v1_2;
import v.w1_2;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

public final class SettingsSectionContent implements ea.e_2 {
    public final int caseIndex;
    public final boolean enabled;
    public final ea.c_2 onChange;
    public final AppColors colors;
    public final String title;
    public final String subtitle;

    public SettingsSectionContent(boolean enabled, ea.c_2 onChange, AppColors colors, String title, String subtitle, int caseIndex) {
        this.caseIndex = caseIndex;
        this.enabled = enabled;
        this.onChange = onChange;
        this.colors = colors;
        this.title = title;
        this.subtitle = subtitle;
    }

    // Lays out a row: a weighted column with title and subtitle, a spacer, then the switch.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        w1_2 rowPolicy;
        int index = this.caseIndex;
        Composer composer = (Composer) obj;
        // The changed flags are read as a Number, so a null second argument throws
        // NullPointerException here.
        int intValue = ((Number) obj2).intValue();
        switch (index) {
            case 0:
                Composer composerImpl = (Composer) composer;
                // When the low two bits equal 2 and the composer allows skipping, the previous
                // output is kept and none of the nodes below are emitted for this pass.
                if ((intValue & 3) == 2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    rowPolicy = v1_2.a(v.i_2.a, k1.c_2.s, composer, 48);
                    // The key hash is read before the node starts, so it reflects the row's own
                    // position; it is written into the node a few steps later.
                    int rowKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier rowModifier = k1.a_2.c(k1.o_2.a, composer);
                    k2.h_2.e.getClass();
                    k2.f_2 nodeFactory = k2.g_2.b;
                    composerImpl.startReusableNode();
                    // On first composition the node is created from the factory. On recomposition
                    // the existing node is reused, and the setters below update it in place.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    // Policy, locals, key hash and modifier are written while the row is the
                    // current node, after startReusableNode and before any child is emitted.
                    w0.r_2.I(k2.g_2.f, rowPolicy, composer);
                    w0.r_2.I(k2.g_2.e, rowLocals, composer);
                    w0.r_2.y(composer, Integer.valueOf(rowKeyHash), k2.g_2.g);
                    w0.r_2.E(composer, k2.g_2.h);
                    w0.r_2.I(k2.g_2.d, rowModifier, composer);
                    if (!(1.0f > 0.0)) {
                        w.a_2.a("invalid weight; must be greater than zero");
                    }
                    // Built from the same 1.0 that the guard above tests; if one is changed
                    // without the other, the guard checks a value the modifier never receives.
                    e1_2 weightModifier = new e1_2(1.0f, true);
                    // The column repeats the row's setup steps with its own policy, key hash and
                    // locals, nested inside the still-open row node.
                    u_2 columnPolicy = t_2.a(v.i_2.c, k1.c_2.u, composer, 0);
                    int columnKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier columnModifier = k1.a_2.c(weightModifier, composer);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    w0.r_2.I(k2.g_2.f, columnPolicy, composer);
                    w0.r_2.I(k2.g_2.e, columnLocals, composer);
                    q0.b_2.t(columnKeyHash, composer, k2.g_2.g, composer, k2.g_2.h);
                    w0.r_2.I(k2.g_2.d, columnModifier, composer);
                    // The two text calls differ in text and colour (textPrimary or textSecondary),
                    // in size (14 or 12), in the z2.u_2.r argument that only the title passes, and
                    // in their trailing integer arguments.
                    la_2.b(this.title, null, this.colors.textPrimary, f2.f_2.T(14), null, z2.u_2.r, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                    la_2.b(this.subtitle, null, this.colors.textSecondary, f2.f_2.T(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                    // Closes the column, so the spacer and switch that follow become its siblings
                    // inside the row rather than its children.
                    composerImpl.endNode();
                    v.c_2.h(a2_2.s(k1.o_2.a, 12), composer);
                    // The switch colours are passed in the order surface, primary, surface,
                    // surfaceVariant, which is the parameter order of i7_2.t.
                    u9_2.a(this.enabled, this.onChange, null, false, i7_2.t(this.colors.surface, this.colors.primary, this.colors.surface, this.colors.surfaceVariant, composer, 65484), composer, 0);
                    // Closes the row opened first; the two endNode calls undo the two
                    // startReusableNode calls in reverse order.
                    composerImpl.endNode();
                }
                return z_2.a;
            // Matches case 0 line for line; a layout change must be made in both branches, or the
            // two indexes will render differently.
            default:
                Composer composerImpl2 = (Composer) composer;
                if ((intValue & 3) == 2 && composerImpl2.getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    rowPolicy = v1_2.a(v.i_2.a, k1.c_2.s, composer, 48);
                    int rowKeyHash = Long.hashCode(composerImpl2.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocals = composerImpl2.getCurrentCompositionLocalMap();
                    Modifier rowModifier = k1.a_2.c(k1.o_2.a, composer);
                    k2.h_2.e.getClass();
                    k2.f_2 nodeFactory = k2.g_2.b;
                    composerImpl2.startReusableNode();
                    if (composerImpl2.getInserting()) {
                        composerImpl2.createNode(nodeFactory);
                    } else {
                        composerImpl2.useNode();
                    }
                    w0.r_2.I(k2.g_2.f, rowPolicy, composer);
                    w0.r_2.I(k2.g_2.e, rowLocals, composer);
                    w0.r_2.y(composer, Integer.valueOf(rowKeyHash), k2.g_2.g);
                    w0.r_2.E(composer, k2.g_2.h);
                    w0.r_2.I(k2.g_2.d, rowModifier, composer);
                    if (!(1.0f > 0.0)) {
                        w.a_2.a("invalid weight; must be greater than zero");
                    }
                    e1_2 weightModifier = new e1_2(1.0f, true);
                    u_2 columnPolicy = t_2.a(v.i_2.c, k1.c_2.u, composer, 0);
                    int columnKeyHash = Long.hashCode(composerImpl2.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocals = composerImpl2.getCurrentCompositionLocalMap();
                    Modifier columnModifier = k1.a_2.c(weightModifier, composer);
                    composerImpl2.startReusableNode();
                    if (composerImpl2.getInserting()) {
                        composerImpl2.createNode(nodeFactory);
                    } else {
                        composerImpl2.useNode();
                    }
                    w0.r_2.I(k2.g_2.f, columnPolicy, composer);
                    w0.r_2.I(k2.g_2.e, columnLocals, composer);
                    q0.b_2.t(columnKeyHash, composer, k2.g_2.g, composer, k2.g_2.h);
                    w0.r_2.I(k2.g_2.d, columnModifier, composer);
                    la_2.b(this.title, null, this.colors.textPrimary, f2.f_2.T(14), null, z2.u_2.r, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                    la_2.b(this.subtitle, null, this.colors.textSecondary, f2.f_2.T(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                    composerImpl2.endNode();
                    v.c_2.h(a2_2.s(k1.o_2.a, 12), composer);
                    u9_2.a(this.enabled, this.onChange, null, false, i7_2.t(this.colors.surface, this.colors.primary, this.colors.surface, this.colors.surfaceVariant, composer, 65484), composer, 0);
                    composerImpl2.endNode();
                }
                return z_2.a;
        }
    }
}
