/*
 * Draws one schedule item as a horizontal card row and registers the row's child nodes in a fixed
 * order. Inside the row come a narrow element built from itemId, a spacer, and a weighted column
 * with the title and subtitle. After these come an icon shown only when the item is pinned, a
 * spacer, and three icon buttons that call onOpen, onEdit and onDelete. Each node's measure
 * policy, locals, key hash and modifier are set right after the node is started and before its
 * children are emitted. Every start is closed by an endNode.
 */
package app.plan.ui

import app.style.ComposableBlocks
import app.theme.ThemeColors
import com.beltedex.shared.repository.PlanScheduleItem
import t0.i7_2
import t0.la_2
import t0.m4_2
import v.a2_2
import v.e1_2
import v.v1_2
import w0.q_2

class ScheduleItemCardContent(
    @JvmField val itemId: Long,
    @JvmField val item: PlanScheduleItem,
    @JvmField val onOpen: () -> Unit,
    @JvmField val onEdit: () -> Unit,
    @JvmField val onDelete: () -> Unit,
) : (v.v_2, w0.m_2, Int) -> Unit {
    override fun invoke(cardScope: v.v_2, composer: w0.m_2, changed: Int) {
        // When the composer reports skipping and the change flags match this test, the whole body
        // is skipped with skipToGroupEnd, and the nodes already emitted stay as they were.
        if ((changed and 0x11) == 16 && (composer as q_2).skipping) {
            (composer as q_2).skipToGroupEnd()
        } else {
            // Row: colour stripe, title column, optional pin, action buttons
            val modifier = k1.o_2.a
            // All sizes are in the same unit the other calls use: 12 here, a 4 by 40 stripe, a 10
            // gap, a 16 icon and a 6 gap.
            val rowModifier = v.c_2.z(modifier, 12f)
            val verticalAlignment = k1.c_2.s
            val rowPolicy = v1_2.a(v.i_2.a, verticalAlignment, composer, 48)
            val composerImpl = composer as q_2
            val rowKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val rowLocals = composerImpl.currentCompositionLocalMap
            val rowMaterialized = k1.a_2.c(rowModifier, composer)
            val constructor = k2.g_2.b
            // The node is created with constructor only while the composer is inserting. On later
            // passes the existing node is reused, so nodes must be emitted in the same order on
            // every pass.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            // These setters are looked up once and reused for the column below. Both nodes get
            // them in the same order: measure policy, locals, key hash, then modifier.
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

            val stripeModifier = a2_2.g(a2_2.s(modifier, 4f), 40f)
            val stripeShape = c0.e_2.b(2f)
            v.m_2.a(p.o_2.f(stripeModifier, itemId, stripeShape), composer, 0)
            v.c_2.h(a2_2.s(modifier, 10f), composer)

            if (!(1.0f > 0.0)) {
                w.a_2.a("invalid weight; must be greater than zero")
            }
            // The column's modifier comes only from this value and not from the row's modifier.
            val weight = e1_2(1.0f, true)
            val columnPolicy = v.t_2.a(v.i_2.c, k1.c_2.u, composer, 0)
            val columnKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val columnLocals = composerImpl.currentCompositionLocalMap
            val columnMaterialized = k1.a_2.c(weight, composer)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            w0.r_2.I(setMeasurePolicy, columnPolicy, composer)
            w0.r_2.I(setLocals, columnLocals, composer)
            q0.b_2.t(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
            w0.r_2.I(setModifier, columnMaterialized, composer)

            // Title: second path segment, else the first, else the item kind
            val path = item.conceptPath
            val kind = item.itemKind
            // Title fallback: path [Algebra, Linear] gives Linear, [Algebra] gives Algebra, and an
            // empty path gives the item kind.
            var title: String? = path.getOrNull(1)
            if (title == null) {
                title = item.conceptPath.firstOrNull()
                if (title == null) {
                    title = kind
                }
            }
            val titleSize = f2.f_2.T(14)
            val titleWeight = z2.u_2.r
            la_2.b(title, null, ThemeColors.getTextPrimary(composer), titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, composer, 1597440, 24576, 245674)
            // For kind review and estMinutes 25 this reads "review · ~25m".
            val subtitle = "" + kind + " · ~" + item.estMinutes + "m"
            val subtitleSize = f2.f_2.T(11)
            la_2.b(subtitle, null, ThemeColors.getTextSecondary(composer), subtitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122)
            // Closes the column, so the pin and the buttons that follow become children of the
            // row.
            composerImpl.endNode()

            // The pin sits in its own replace group, so switching pinned on or off changes only
            // this group's content and leaves the buttons after it where they are.
            composerImpl.startReplaceGroup(1067383189)
            if (item.pinned) {
                m4_2.b(q0.a_2.n(), null, a2_2.o(modifier, 16f), ThemeColors.getAccentBlue(composer), composer, 432, 0)
                v.c_2.h(a2_2.s(modifier, 6f), composer)
            }
            composerImpl.endReplaceGroup()

            // Only the open button builds its icon from the item, with a fixed key. The edit and
            // delete icons are shared values from PlanComposables.
            val openIcon = e1.i_2.c(-1130315365, ComposableBlocks(item, 8), composer)
            i7_2.h(onOpen, null, false, null, null, openIcon, composer, 1572864, 62)
            val editIcon = PlanComposables.editIcon
            i7_2.h(onEdit, null, false, null, null, editIcon, composer, 1572864, 62)
            val deleteIcon = PlanComposables.deleteIcon
            i7_2.h(onDelete, null, false, null, null, deleteIcon, composer, 1572864, 62)
            // Closes the row node started above. A start without a matching end would leave the
            // composer's node nesting unbalanced.
            composerImpl.endNode()
        }
    }

}
