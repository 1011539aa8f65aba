/*
 * Places a bottom action button aligned through scope, visible only when first.value and enabled
 * are both true. Its click is a ToggleAction over first and second, rebuilt whenever either state
 * object changes.
 */
package app.session.ui

import app.common.ToggleAction
import app.ui.CommonComposables

class ToggleContent(
    val enabled: Boolean,
    val first: w0.x0_2<Boolean>,
    val second: w0.x0_2<*>
) : (v.p_2, w0.m_2, Int) -> Unit {
    override fun invoke(scope: v.p_2, composer: w0.m_2, changed: Int) {
        var dirty = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or if ((composer as w0.q_2).changed(scope)) 4 else 2
        }
        // Same scope check and 0x13 mask as PracticeBody. For example, changed 16 with an
        // unchanged scope becomes 18 and may skip, while a changed scope gives 20 and runs.
        if ((dirty and 0x13) == 18 && (composer as w0.q_2).skipping) {
            composer.skipToGroupEnd()
        } else {
            val visible = first.value && enabled
            val composerImpl = composer as w0.q_2
            composerImpl.startReplaceGroup(747731380)
            val statesChanged = composerImpl.changed(first) or composerImpl.changed(second)
            var onClick = composerImpl.rememberedValue()
            if (statesChanged || onClick === w0.l_2.a) {
                onClick = ToggleAction(first, second, 6)
                composerImpl.updateRememberedValue(onClick)
            }
            composerImpl.endReplaceGroup()
            // Aligned in the box with 14dp bottom padding
            val modifier = v.c_2.D(scope.align(k1.o_2.a, k1.c_2.p), 0.0f, 0.0f, 0.0f, 14f, 7)
            CommonComposables.BottomActionButton(0, onClick as Function0<*>, modifier, composerImpl, visible)
        }
    }
}
