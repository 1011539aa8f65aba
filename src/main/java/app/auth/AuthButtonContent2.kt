/*
 * Supplies the content lambda for an auth button, with the branch fixed by `variant`. Variant 0
 * shows "Verifying…" while `ccEnabled` is true and "Verify" otherwise. Any other variant shows "CC
 * on" or "CC off" in a theme color chosen by the same flag. Both branches read `ccEnabled.value`
 * while composing and skip all work when the change bits and the composer allow it.
 */
package app.auth

import app.theme.ThemeColors
import t0.la_2
import v.x1_2
import w0.m_2
import w0.q_2
import w0.x0_2

/**
 * The instance is passed as a function of scope, composer and change bits, and `variant` never
 * changes after construction, so one instance only ever renders one of the two branches.
 */
internal class AuthButtonContent2(
    private val variant: Int,
    private val ccEnabled: x0_2<Boolean>,
) : Function3<x1_2, m_2, Int, Unit> {
    override fun invoke(scope: x1_2, composer: m_2, changed: Int) {
        when (variant) {
            0 -> {
                // The body runs unless the masked bits of `changed` equal 0x10 and the composer is
                // skipping. For example, changed 0x10 masks to 0x10 and may skip, while 0x11 or
                // 0x01 masks to something else and always runs the body.
                if (changed and 0x11 != 0x10 || !(composer as q_2).skipping) {
                    val style = v.c_2.B(
                        k1.o_2.a,
                        0.0f,
                        4f,
                        1,
                    )
                    val label = if (ccEnabled.value) "Verifying…" else "Verify"
                    val fontWeight = z2.u_2.r
                    la_2.b(
                        label,
                        style,
                        0L,
                        0L,
                        null,
                        fontWeight,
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
                        1572912,
                        0,
                        262076,
                    )
                } else {
                    (composer as q_2).skipToGroupEnd()
                }
            }

            else -> {
                if (changed and 0x11 != 0x10 || !(composer as q_2).skipping) {
                    val text = if (ccEnabled.value) "CC on" else "CC off"
                    val fontSize = f2.f_2.T(11)
                    val composerImpl = composer as q_2
                    val color = if (ccEnabled.value) {
                        // Each color branch opens a replace group with its own key, and both share
                        // the single endReplaceGroup below. Flipping `ccEnabled` therefore
                        // switches groups instead of reusing the other branch's slots.
                        composerImpl.startReplaceGroup(-715787373)
                        ThemeColors.accent(
                            composerImpl,
                        )
                    } else {
                        composerImpl.startReplaceGroup(-715786822)
                        ThemeColors.textSecondary(
                            composerImpl,
                        )
                    }
                    composerImpl.endReplaceGroup()
                    la_2.b(
                        text,
                        null,
                        color,
                        fontSize,
                        null,
                        z2.u_2.r,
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
                        1597440,
                        0,
                        262058,
                    )
                } else {
                    (composer as q_2).skipToGroupEnd()
                }
            }
        }
    }
}
