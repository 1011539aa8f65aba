/*
 * Lays out one stats row of full width with 14f padding. The row holds three parts in order. First
 * is a 38f box with 10f rounded corners, filled with backgroundColor and showing the ImageVector
 * in textStyle at 20f in contentColor. Next is a v.c_2.h call sized with 10f. Last is a column
 * holding title at size 18 and subtitle at size 11. The row node is opened first and closed last,
 * and the box and column nodes are each opened and closed inside it, reusing the same factory and
 * setter references.
 */
package app.goal.ui

import app.theme.AppColors

class StatsCard(
    val backgroundColor: Long,
    val textStyle: androidx.compose.ui.graphics.vector.ImageVector,
    val contentColor: Long,
    val title: String,
    val subtitle: String
) : (v.v_2, w0.m_2, Int) -> Unit {
    override fun invoke(scope: v.v_2, composer: w0.m_2, changed: Int) {
        // Mask 0x11 is 17, so the body skips only when bit 16 is set, bit 1 is clear and the
        // composer is skipping. For example, changed 16 gives 16 and may skip, while changed 17
        // gives 17 and runs. Scope's own change state is never queried.
        if ((changed and 0x11) == 16 && (composer as w0.q_2).skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = k1.o_2.a
            // Row: full width, 14dp padding, children centered vertically
            val rowModifier = v.c_2.z(v.a2_2.e(modifier, 1.0f), 14f)
            val rowPolicy = v.v1_2.a(v.i_2.a, k1.c_2.s, composer, 48)
            val composerImpl = composer as w0.q_2
            val rowKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val rowLocals = composerImpl.currentCompositionLocalMap
            val rowMaterialized = k1.a_2.c(rowModifier, composer)
            val factory = k2.g_2.b
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = k2.g_2.f
            w0.r_2.I(setMeasurePolicy, rowPolicy, composer)
            val setLocals = k2.g_2.e
            w0.r_2.I(setLocals, rowLocals, composer)
            val setKeyHash = k2.g_2.g
            w0.r_2.y(composer, rowKeyHash, setKeyHash)
            val applyKeyHash = k2.g_2.h
            w0.r_2.E(composer, applyKeyHash)
            val setModifier = k2.g_2.d
            w0.r_2.I(setModifier, rowMaterialized, composer)

            // Rounded icon box
            val iconBoxSize = v.a2_2.o(modifier, 38f)
            // The same 10f sets both the box's corner radius and the size passed to the v.c_2.h
            // call after the box.
            val cornerRadius = 10f
            val clipped = o1.h_2.c(iconBoxSize, c0.e_2.b(cornerRadius))
            val rectangle = r1.c0_2.b
            val iconBoxModifier = p.o_2.f(clipped, backgroundColor, rectangle)
            val boxPolicy = v.m_2.d(k1.c_2.m, false)
            val boxKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val boxLocals = composerImpl.currentCompositionLocalMap
            val boxMaterialized = k1.a_2.c(iconBoxModifier, composer)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            w0.r_2.I(setMeasurePolicy, boxPolicy, composer)
            w0.r_2.I(setLocals, boxLocals, composer)
            // q0.b_2.t takes the key hash and both key setters saved from the row, in place of the
            // separate w0.r_2.y and w0.r_2.E calls used there.
            q0.b_2.t(boxKeyHash, composer, setKeyHash, composer, applyKeyHash)
            w0.r_2.I(setModifier, boxMaterialized, composer)
            val iconModifier = v.a2_2.o(modifier, 20f)
            t0.m4_2.b(textStyle, null, iconModifier, contentColor, composer, 432, 0)
            // Closing the box node here, before the v.c_2.h call and the column, keeps those calls
            // from being emitted while the box is open.
            composerImpl.endNode()
            v.c_2.h(v.a2_2.s(modifier, cornerRadius), composer)

            // Title and subtitle column
            val columnPolicy = v.t_2.a(v.i_2.c, k1.c_2.u, composer, 0)
            val columnKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val columnLocals = composerImpl.currentCompositionLocalMap
            val columnMaterialized = k1.a_2.c(modifier, composer)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            w0.r_2.I(setMeasurePolicy, columnPolicy, composer)
            w0.r_2.I(setLocals, columnLocals, composer)
            q0.b_2.t(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
            w0.r_2.I(setModifier, columnMaterialized, composer)
            val titleSize = f2.f_2.T(18)
            val titleWeight = z2.u_2.s
            val titleColor = AppColors.textPrimary(composer)
            t0.la_2.b(title, null, titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058)
            val subtitleSize = f2.f_2.T(11)
            // The subtitle uses a fixed color value, while the title takes AppColors.textPrimary
            // from the theme.
            val subtitleColor = r1.c0_2.e(4284175475L)
            t0.la_2.b(subtitle, null, subtitleColor, subtitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122)
            composerImpl.endNode()
            // The first endNode closes the column and the second closes the row; each close must
            // pair with its start.
            composerImpl.endNode()
        }
    }
}
