package app.compose

import androidx.compose.runtime.Composer

/** Compose-compiler outlines that the list lambdas share. */
object ComposerSupport {
    /**
     * Ends the current replace group, starts the group [key] and returns its remembered value (a
     * remember without inputs, as the next one in a row of them). [changed] is the inputs' changed
     * flag that such a remember folds in; false here, as its callers pass.
     */
    @JvmStatic
    fun nextRememberedValue(composer: Composer, changed: Boolean, key: Int): Any? {
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        val value = composer.rememberedValue()
        return if (changed) androidx.compose.runtime.Composer.Empty else value
    }
}
