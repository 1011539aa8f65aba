/*
 * Draws a thumbs-up icon, a spacer and a like count inside one layout node, switching the icon,
 * colors and text weight on the selected flag. invoke first honors the composer's skip request.
 * Otherwise it starts the node, writes its properties, adds the children and ends the node. The
 * outlined icon used when not selected is built once from path data and kept in the static field
 * r0.b_2.m for later calls.
 */
package app.goal.ui;

import app.theme.ThemeColors;

import r1.c0_2;
import r1.u0_2;
import r1.u_2;

import r9.z_2;

import t0.la_2;
import t0.m4_2;

import v.a2_2;
import v.v1_2;
import v.w1_2;

import androidx.compose.runtime.CompositionLocalMap;

import x1.g0_2;
import androidx.compose.runtime.Composer;

// Thumbs-up icon followed by a count; both are highlighted when selected.
public final class LikeCounterIcon implements ea.e_2 {
    public final boolean selected;
    public final int count;
    public LikeCounterIcon(boolean selected, int counts) {
        this.selected = selected; this.count = counts;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        Composer composer2;
        // A low-two-bit value of 2 combined with getSkipping() skips the whole body, keeping what
        // was drawn before; nothing below runs in that case.
        if ((((Number) p2).intValue() & 3) == 2 && (composer2 = (Composer) composer).getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            float size = 10;
            float offset = 6;
            k1.o_2 companion = k1.o_2.a;
            androidx.compose.ui.Modifier start = v.c_2.A(companion, size, offset);
            androidx.compose.ui.Alignment.Vertical column = k1.c_2.s;
            w1_2 col = v1_2.a(v.i_2.a, column, composer, 48);
            Composer composerImpl = (Composer) composer;
            // The composite key hash, the current locals and the resolved modifier are read before
            // the node starts, so they can be written into it right after.
            int key = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier startModifier = k1.a_2.c(start, composer);
            k2.h_2.e.getClass();
            k2.f_2 nodeFactory = k2.g_2.b;
            composerImpl.startReusableNode();
            // A node is created only while the composer is inserting; on recomposition the
            // existing node is reused instead.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            // These property writes must come after the node starts and before its children are
            // added.
            w0.r_2.I(k2.g_2.f, col, composer);
            w0.r_2.I(k2.g_2.e, locals, composer);
            w0.r_2.y(composer, key, k2.g_2.g);
            w0.r_2.E(composer, k2.g_2.h);
            w0.r_2.I(k2.g_2.d, startModifier, composer);
            androidx.compose.ui.graphics.vector.ImageVector img;
            // The selected icon comes from q0.a_2.q() on every call; only the unselected outline
            // uses the cache.
            if (this.selected) {
                img = q0.a_2.q();
            } else {
                img = r0.b_2.m;
                // A null field means the outline has not been built yet; once it is stored at the
                // end of this block, later unselected calls skip the build.
                if (img == null) {
                    // Builds the outlined thumbs-up icon once and caches it.
                    x1.e_2 iconBuilder = new x1.e_2("Outlined.ThumbUp", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = g0_2.a;
                    androidx.compose.ui.graphics.SolidColor fill = u0_2.of(u_2.b);
                    a5.e_2 path = new a5.e_2(2);
                    path.p(9.0F, 21.0F);
                    path.m(9.0F);
                    path.j(0.83F, 0.0F, 1.54F, -0.5F, 1.84F, -1.22F);
                    path.o(3.02F, -7.05F);
                    path.j(0.09F, -0.23F, 0.14F, -0.47F, 0.14F, -0.73F);
                    path.u(-2.0F);
                    path.j(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                    path.m(-6.31F);
                    path.o(0.95F, -4.57F);
                    path.o(0.03F, -0.32F);
                    path.j(0.0F, -0.41F, -0.17F, -0.79F, -0.44F, -1.06F);
                    path.n(14.17F, 1.0F);
                    path.n(7.58F, 7.59F);
                    path.i(7.22F, 7.95F, 7.0F, 8.45F, 7.0F, 9.0F);
                    path.u(10.0F);
                    path.j(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    path.h();
                    path.p(9.0F, 9.0F);
                    path.o(4.34F, -4.34F);
                    path.n(12.0F, 10.0F);
                    path.m(9.0F);
                    path.u(2.0F);
                    path.o(-3.0F, 7.0F);
                    path.l(9.0F);
                    path.t(9.0F);
                    path.h();
                    q0.b_2.C(path, 1.0F, 9.0F, 4.0F, 12.0F);
                    path.l(1.0F);
                    path.h();
                    x1.e_2.a(iconBuilder, path.b, 0, fill);
                    img = iconBuilder.b();
                    r0.b_2.m = img;
                }
            }
            androidx.compose.ui.Modifier iconModifier = a2_2.o(companion, 16);
            // The theme lookup sits in a replace group with a fixed key, so the group structure
            // stays the same whether selected is true or false.
            composerImpl.startReplaceGroup(-591497034);
            long color = this.selected
                    ? ThemeColors.accentColor(composer)
                    : c0_2.e(4287991978L);
            composerImpl.endReplaceGroup();
            // The icon gets no content description and takes its size of 16 from iconModifier.
            m4_2.b(img, null, iconModifier, color, composer, 432, 0);
            v.c_2.h(a2_2.s(companion, 5), composer);
            String text = String.valueOf(this.count);
            long size2 = f2.f_2.T(13);
            // The weight switches with selected, as textColor does below, so the count is
            // highlighted together with the icon.
            androidx.compose.ui.text.font.FontWeight weight = this.selected ? z2.u_2.s : z2.u_2.q;
            composerImpl.startReplaceGroup(-591489930);
            long textColor = this.selected
                    ? ThemeColors.accentColor(composer)
                    : c0_2.e(4284175475L);
            composerImpl.endReplaceGroup();
            la_2.b(text, null, textColor, size2, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262058);
            // Closes the node opened by startReusableNode; the two calls must stay paired.
            composerImpl.endNode();
        }
        return z_2.a;
    }
}
