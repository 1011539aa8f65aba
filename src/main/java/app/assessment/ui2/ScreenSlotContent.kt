/*
 * Supplies eight fixed button and card layouts, plus a top-bar action, through one composable
 * function object. kind picks the layout in invoke, and onAction is the click handler handed to
 * the button or card in every branch. Each branch first reads the change bitmask in the third
 * argument and skips when the composer allows it. It then emits a button, card or column with
 * fixed sizes, shapes and colors and a content lambda taken from other objects. Kinds 2 and 3
 * differ only in content, and kinds 5 to 7 only in content and group key; any kind outside 0 to 7
 * draws the top-bar action.
 */
package app.assessment.ui2

import app.daily.DailyComposables
import app.practice.PracticeLambdas
import app.session2.SessionLambdas
import app.practice.ui.ComposeHelpers
import app.topbar.TopBarLambdas
import app.util.ComposeOutlines
import t0.i7_2
import t0.la_2
import androidx.compose.runtime.Composer

/**
 * kind is read only by invoke; onAction is never called here, only passed to the button or card.
 */
class ScreenSlotContent(
    @JvmField val onAction: () -> Unit,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?) -> Any {
    /** The form Java callers build, with the click as the app's no-argument callback. */
    constructor(onAction: ea.a_2, kind: Int) : this({ onAction.invoke(); Unit }, kind)

    /**
     * The first argument is never read; the second must be the composer and the third a Number
     * holding the change bits.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val base = k1.o_2.a
        when (kind) {
            0 -> {
                val composer = p2 as w0.m_2
                // Example: changed = 16 skips when the composer is skipping, while changed = 17 or
                // 0 always recomposes; every branch below repeats this check.
                val changed = (p3 as Number).toInt()
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((changed and 0x11) == 16) {
                    val skipping = composer as w0.q_2
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                // Emits an element built from base with 8f ahead of the button.
                v.c_2.h(v.a2_2.g(base, 8f), composer)
                // The button modifier is built from base with 1.0f and then 52f; the button itself
                // gets ScreenShapes.buttonShape, accent colors and itemButtonLabel content.
                val modifier = v.a2_2.g(v.a2_2.e(base, 1.0f), 52f)
                val shape = ScreenShapes.buttonShape
                val colors = t0.a0_2.a(ComposeHelpers.accentColor(composer), 0L, 0L, 0L, composer, 14)
                val content = ScreenContentLambdas.itemButtonLabel
                i7_2.b(onAction, modifier, false, shape, colors, null, null, null, content, composer, 805309488, 484)
                return Unit
            }
            1 -> {
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as w0.q_2
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                // The column's modifier starts from base with 24f, and its arrangement uses 12f
                // with horizontal alignment k1.c_2.v.
                val padded = v.c_2.z(base, 24f)
                val column = v.t_2.a(v.i_2.h(12f), k1.c_2.v, composer, 54)
                val composerImpl = composer as w0.q_2
                val hash = composerImpl.compositeKeyHashCode.hashCode()
                val locals = composerImpl.currentCompositionLocalMap
                val materialized = k1.a_2.c(padded, composer)
                val factory = k2.g_2.b
                composerImpl.startReusableNode()
                // Create the layout node on first composition, reuse it afterwards
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                // These calls pass the column policy, locals, key hash and modifier to the new
                // node before any child text is emitted.
                w0.r_2.I(k2.g_2.f, column, composer)
                w0.r_2.I(k2.g_2.e, locals, composer)
                w0.r_2.y(composer, hash, k2.g_2.g)
                w0.r_2.E(composer, k2.g_2.h)
                w0.r_2.I(k2.g_2.d, materialized, composer)
                val titleSize = f2.f_2.T(18)
                val titleWeight = z2.u_2.r
                // The title is drawn at size 18 with weight z2.u_2.r, and the subtitle below it at
                // 13, both in theme text colors.
                la_2.b(
                    "All done for today", null, ComposeHelpers.titleTextColor(composer), titleSize, null, titleWeight,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058
                )
                val subtitleSize = f2.f_2.T(13)
                la_2.b(
                    "Come back tomorrow for your next flip", null, ComposeHelpers.subtitleTextColor(composer),
                    subtitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122
                )
                val colors = t0.a0_2.a(ComposeHelpers.accentColor(composer), 0L, 0L, 0L, composer, 14)
                val content = DailyComposables.doneButtonContent
                // The done button uses onAction as well, so the single click handler serves this
                // whole panel.
                i7_2.b(onAction, null, false, null, colors, null, null, null, content, composer, 805306368, 494)
                // Closes the column node opened by startReusableNode above; kind 1 is the only
                // branch in this class that opens a node itself.
                composerImpl.endNode()
                return Unit
            }
            2 -> {
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as w0.q_2
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                // Built from base with 1.0f, a 10f shape and a 1f border in the outline color,
                // with the first option content.
                val filled = v.a2_2.e(base, 1.0f)
                val shape = c0.e_2.b(10f)
                val border = p.o_2.a(ComposeHelpers.outlineColor(composer), 1f)
                val content = SessionLambdas.firstOptionContent
                i7_2.k(onAction, filled, false, shape, null, border, null, content, composer, 805306416, 436)
                return Unit
            }
            3 -> {
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as w0.q_2
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                // Identical to kind 2 except that the content is secondOptionContent.
                val filled = v.a2_2.e(base, 1.0f)
                val shape = c0.e_2.b(10f)
                val border = p.o_2.a(ComposeHelpers.outlineColor(composer), 1f)
                val content = SessionLambdas.secondOptionContent
                i7_2.k(onAction, filled, false, shape, null, border, null, content, composer, 805306416, 436)
                return Unit
            }
            4 -> {
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as w0.q_2
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val filled = v.a2_2.e(base, 1.0f)
                // Uses a 20f shape and the fixed color r1.u_2.l in place of the theme card color,
                // and passes no border, unlike kinds 5 to 7.
                val shape = c0.e_2.b(20f)
                val colors = i7_2.r(r1.u_2.l, composer, 6)
                val content = PracticeLambdas.plainCardContent
                i7_2.c(onAction, filled, false, shape, colors, null, null, content, composer, 100663344, 228)
                return Unit
            }
            5 -> {
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as w0.q_2
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val filled = v.a2_2.e(base, 1.0f)
                val shape = c0.e_2.b(16f)
                val colors = i7_2.r(ComposeHelpers.cardColor(composer), composer, 0)
                val composerImpl = composer as w0.q_2
                // Kinds 5, 6 and 7 each open their own group key here (1230091147, 1230140075,
                // 1230189451) before the border is built.
                composerImpl.startReplaceGroup(1230091147)
                i7_2.w(1, composerImpl)
                val border = ComposeOutlines.borderStroke(composerImpl, 1, false)
                val content = PracticeLambdas.firstBorderedCardContent
                i7_2.c(onAction, filled, false, shape, colors, null, border, content, composerImpl, 100663344, 164)
                return Unit
            }
            6 -> {
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as w0.q_2
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val filled = v.a2_2.e(base, 1.0f)
                val shape = c0.e_2.b(16f)
                val colors = i7_2.r(ComposeHelpers.cardColor(composer), composer, 0)
                val composerImpl = composer as w0.q_2
                // Same as kind 5 apart from the group key and secondBorderedCardContent.
                composerImpl.startReplaceGroup(1230140075)
                i7_2.w(1, composerImpl)
                val border = ComposeOutlines.borderStroke(composerImpl, 1, false)
                val content = PracticeLambdas.secondBorderedCardContent
                i7_2.c(onAction, filled, false, shape, colors, null, border, content, composerImpl, 100663344, 164)
                return Unit
            }
            7 -> {
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as w0.q_2
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val filled = v.a2_2.e(base, 1.0f)
                val shape = c0.e_2.b(16f)
                val colors = i7_2.r(ComposeHelpers.cardColor(composer), composer, 0)
                val composerImpl = composer as w0.q_2
                // Same as kind 5 apart from the group key and thirdBorderedCardContent.
                composerImpl.startReplaceGroup(1230189451)
                i7_2.w(1, composerImpl)
                val border = ComposeOutlines.borderStroke(composerImpl, 1, false)
                val content = PracticeLambdas.thirdBorderedCardContent
                i7_2.c(onAction, filled, false, shape, colors, null, border, content, composerImpl, 100663344, 164)
                return Unit
            }
            else -> {
                // Reached for any kind not between 0 and 7, including negative values.
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as w0.q_2
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val content = TopBarLambdas.actionContent
                // Only onAction and the content lambda are passed; every other option is left null
                // or false.
                i7_2.q(onAction, null, false, null, null, null, content, composer, 805306368, 510)
                return Unit
            }
        }
    }
}
