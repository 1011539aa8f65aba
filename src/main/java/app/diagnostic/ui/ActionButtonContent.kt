/*
 * Supplies the row content of four action buttons as shared function objects. Each instance holds
 * a variant number, and invoking it with a composer renders one fixed text label for that variant.
 * The companion's instances give callers a ready label without building a new lambda on each
 * composition.
 */
package app.diagnostic.ui

import app.theme.ThemeColors

import font.FontWeightValue

import layout.RowArea

import material.Texts

import androidx.compose.runtime.Composer
import runtime.UiComposerImpl

class ActionButtonContent(val variant: Int) : (RowArea, Composer, Int) -> Unit {

    /**
     * Every branch first checks the change mask against the tested pattern; if the composer is
     * also skipping, it jumps to the group end so nothing is re-emitted, and otherwise it renders
     * its label.
     */
    override fun invoke(scope: RowArea, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                if ((changed and 0x11) == 16 && (composer as UiComposerImpl).skipping) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    Texts.render("Retry", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142)
                }
            }
            1 -> {
                if ((changed and 0x11) == 16 && (composer as UiComposerImpl).skipping) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    // The only variant that passes a font weight, here semi-bold.
                    Texts.render("Submit", null, 0L, 0L, null, FontWeightValue.SEMI_BOLD, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 1572870, 0, 262078)
                }
            }
            2 -> {
                if ((changed and 0x11) == 16 && (composer as UiComposerImpl).skipping) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    Texts.render("See updated projection", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 6, 0, 262142)
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && (composer as UiComposerImpl).skipping) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    // Reached by variant 3 and by any other unlisted value; the only branch that
                    // colors its label with the theme's secondary text color.
                    Texts.render("Done", null, ThemeColors.secondaryText(composer), 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138)
                }
            }
        }
    }

    companion object {
        @JvmField
        val RETRY_BUTTON = ActionButtonContent(0)

        @JvmField
        val SUBMIT_BUTTON = ActionButtonContent(1)

        @JvmField
        val SEE_UPDATED_BUTTON = ActionButtonContent(2)

        @JvmField
        val DONE_BUTTON = ActionButtonContent(3)
    }
}
