/*
 * Emits the same Skeletons.block(null, 84, 0.0f) for every index and ignores scope; it skips when
 * changed masked with 0x81 equals 128 and the composer is skipping.
 */
package app.settings

import w0.q_2

object SpacerItemContent : Function4<x.b_2, Int, w0.m_2, Int, Unit> {
    override fun invoke(scope: x.b_2, index: Int, composer: w0.m_2, changed: Int) {
        if ((changed and 0x81) == 128 && (composer as q_2).skipping) {
            (composer as q_2).skipToGroupEnd()
        } else {
            app.ui.showcase.Skeletons.block(null, 84, 0.0f, composer, 48)
        }
    }
}
