package common

import androidx.compose.ui.graphics.vector.ImageVector
import app.progress2.expandMoreIcon

/** Small shared pieces of the cards' chrome. */
object Decorations {
    /** The chevron of a closed card (a subject card shows the open one, ExpandLess, while its topics show). */
    fun collapsedIcon(): ImageVector = expandMoreIcon()
}
