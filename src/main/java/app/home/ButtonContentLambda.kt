/*
 * Provides three reusable content blocks, chosen by kind: kind 0 passes the "Mark All Read" label
 * with the accent color and a packed 13 as its size, and kind 1 passes a 20f value. Every other
 * kind passes the refresh icon at 18f, an 8f value and a "Retry" label in the accent color. Each
 * branch first tests the change flags and the composer's skipping state, and calls skipToGroupEnd
 * instead of emitting anything. The companion keeps one shared instance per kind.
 */
package app.home

import app.progress2.refreshIcon
import app.theme.ThemeColors
import app.ui.compose2.ScreenComposables
import k1.o_2
import t0.la_2
import t0.m4_2
import v.a2_2
import v.c_2
import w0.m_2
import w0.q_2
import z2.u_2

/**
 * Kind selects the branch in invoke, and any value other than 0 or 1 falls into the retry branch,
 * not just 2. The scope argument is never read.
 */
class ButtonContentLambda(@JvmField val kind: Int) : Function3<Any, m_2, Int, Unit> {
    override fun invoke(scope: Any, composer: m_2, changed: Int) {
        when (kind) {
            // The skip test holds only when bit 0x10 is set and bit 0x01 is clear. For example,
            // changed 16 masks to 16 and may skip, while 17 masks to 17 and always emits.
            0 -> {
                // Skip recomposition when nothing changed and the composer allows skipping
                if ((changed and 0x11) == 16 && (composer as q_2).skipping) {
                    (composer as q_2).skipToGroupEnd()
                } else {
                    // Only this label gets an explicit size. The retry label passes 0L in the same
                    // slot.
                    val fontSize = ScreenComposables.packIntAsFixed(13)
                    la_2.b(
                        "Mark All Read",
                        null,
                        ThemeColors.accentColor(composer),
                        fontSize,
                        null,
                        u_2.r,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1597446,
                        0,
                        262058,
                    )
                }
            }
            1 -> {
                if ((changed and 0x11) == 16 && (composer as q_2).skipping) {
                    (composer as q_2).skipToGroupEnd()
                } else {
                    c_2.h(a2_2.g(o_2.a, 20f), composer)
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && (composer as q_2).skipping) {
                    (composer as q_2).skipToGroupEnd()
                } else {
                    val icon: androidx.compose.ui.graphics.vector.ImageVector = refreshIcon
                    val modifier = o_2.a
                    // The icon and the label both receive the accent color read from the composer,
                    // and the 8f value between them goes to c_2.h.
                    m4_2.b(icon, null, a2_2.o(modifier, 18f), ThemeColors.accentColor(composer), composer, 432, 0)
                    c_2.h(a2_2.s(modifier, 8f), composer)
                    la_2.b(
                        "Retry",
                        null,
                        ThemeColors.accentColor(composer),
                        0L,
                        null,
                        u_2.r,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1572870,
                        0,
                        262074,
                    )
                }
            }
        }
    }

    companion object {
        @JvmField
        val markAllRead: ButtonContentLambda = ButtonContentLambda(0)

        @JvmField
        val itemSpacer: ButtonContentLambda = ButtonContentLambda(1)

        @JvmField
        val retry: ButtonContentLambda = ButtonContentLambda(2)
    }
}
