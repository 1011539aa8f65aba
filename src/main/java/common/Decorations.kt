package common

import androidx.compose.ui.graphics.vector.ImageVector
import app.progress2.expandMoreIcon

/** Small shared pieces of the cards' chrome. */
object Decorations {
    /** The chevron of a closed card (a subject card shows the open one, ExpandLess, while its topics show). */
    fun collapsedIcon(): ImageVector = expandMoreIcon()

    /** The dot between a row's meta texts, in compiled form (its caller passes its composer). */
    @JvmStatic
    fun separator(changed: Int, composer: androidx.compose.runtime.Composer) = app.session.ui.runComposable(composer, changed) {
        androidx.compose.material3.Text(" \u00b7 ", color = app.theme.AppColors.current.textMuted)
    }
}
