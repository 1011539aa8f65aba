package components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.session.ui.runComposable
import app.tutor.ui.ButtonSize
import app.tutor.ui.ButtonVariant
import app.ui.AbstractBinaryEncoder

/** The app's button in compiled form, for callers that pass their composer: AbstractBinaryEncoder.drawActionButton. */
object Buttons {
    /** button(text, modifier, variant, size, enabled, loading, icon, onClick); a set [defaults] bit leaves that parameter at its default. */
    @JvmStatic
    fun button(
        text: String, modifier: Modifier?, variant: ButtonVariant?, size: ButtonSize?, enabled: Boolean, loading: Boolean,
        icon: Function2<*, *, *>?, onClick: () -> Any?, composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        AbstractBinaryEncoder.drawActionButton(
            text, modifier ?: Modifier, variant, size,
            enabled = if (defaults and 16 != 0) true else enabled, loading = if (defaults and 32 != 0) false else loading,
            onClick = onClick,
        )
    }
}
