/*
 * Provides two fixed item bodies, chosen by kind and shared through the companion. Kind 0 passes a
 * modifier built from k1.o_2.a through v.c_2.E to v.c_2.h. Any other kind passes the label "Top
 * up" at size 12 to la_2.b.
 */
package app.settings

import t0.la_2
import androidx.compose.runtime.Composer as q_2
import androidx.compose.runtime.Composer
class SettingsItemContent(val kind: Int) : Function3<Any, w0.m_2, Int, Unit> {
    override fun invoke(scope: Any, composer: w0.m_2, changed: Int) {
        when (this.kind) {
            0 -> {
                // When changed masked with 0x11 equals 16 and the composer is skipping, the body
                // is skipped whole; otherwise it is emitted.
                if ((changed and 0x11) == 16 && (composer as q_2).skipping) {
                    (composer as q_2).skipToGroupEnd()
                } else {
                    v.c_2.h(v.c_2.E(k1.o_2.a), composer)
                }
            }

            else -> {
                if ((changed and 0x11) == 16 && (composer as q_2).skipping) {
                    (composer as q_2).skipToGroupEnd()
                } else {
                    la_2.b(
                        "Top up", null, 0L, f2.f_2.T(12), null, z2.u_2.r, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 1597446, 0, 262062
                    )
                }
            }
        }
    }

    /**
     * Each instance holds nothing but kind, so one shared instance per kind is enough.
     */
    companion object {
        @JvmField
        val itemSpacer = SettingsItemContent(0)

        @JvmField
        val topUpLabel = SettingsItemContent(1)
    }
}
