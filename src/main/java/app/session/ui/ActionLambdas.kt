package app.session.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import app.theme.AppColors

/** The contents of the session's bottom actions. */
object ActionLambdas {
    /** the floating button that gives the learner the word while the input is closed: a microphone */
    @JvmField
    val buttonContent = e1.h_2(-1218437201, { composer: Composer, changed: Int ->
        runComposable(composer, changed) { Icon(Icons.Filled.Mic, contentDescription = "Speak") }
    }, false)
}

/** The send button's icon, in the primary colour while sending is possible and dimmed otherwise. */
class BottomActionContent(val enabled: Boolean, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
        val colors = AppColors.current
        Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Send", tint = if (enabled) colors.primary else colors.textTertiary)
    }
}
