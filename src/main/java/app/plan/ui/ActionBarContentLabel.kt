package app.plan.ui

import androidx.compose.runtime.Composer
import app.theme.BelteDexColors
import material.TextKt

/**
 * ActionBarContentLambda's accent "Start explanation" label (variant 3) with the palette handed in
 * as BelteDexColors, as the ask-question button (QuestionCounterContent mode 1) draws it.
 */
class ActionBarContent(
    private val colors: BelteDexColors,
    @Suppress("unused") private val variant: Int,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        TextKt.Text("Start explanation", null, colors.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138)
    }
}
