/*
 * Supplies the settings screen's reusable list row and the send icon for the message row.
 * settingsRow draws an icon and then a title above a subtitle, all in theme colours, and the whole
 * padded row responds to taps.
 */
package settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.session.ui.runComposable
import app.theme.AppColors

/** The settings list's row (icon, title, subtitle; a tap opens it) and the message row's send icon. */
object SettingsUi {
    /**
     * The suppression silences the deprecation warning that the library raises on
     * Icons.Filled.Send.
     */
    @Suppress("DEPRECATION")
    @JvmStatic fun sendIcon(): ImageVector = Icons.Filled.Send

    /**
     * Takes its composer and changed flags explicitly and passes them to runComposable, so code
     * that holds a composer can call it without being in a composable body itself.
     */
    @JvmStatic
    fun settingsRow(icon: ImageVector, title: String, subtitle: String, onClick: () -> Unit, composer: Composer, changed: Int) =
        runComposable(composer, changed) {
            val colors = AppColors.current
            // clickable comes before padding, so the 14dp vertical padding falls inside the touch
            // area and is not added outside it.
            Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 14.dp), verticalAlignment = Alignment.CenterVertically) {
                // A null content description means accessibility services skip the icon and read
                // only the title and subtitle.
                Icon(icon, null, tint = colors.textSecondary)
                Spacer(Modifier.width(16.dp))
                Column {
                    Text(title, color = colors.textPrimary, fontSize = 15.sp)
                    Text(subtitle, color = colors.textSecondary, fontSize = 12.sp)
                }
            }
        }
}
