package app.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme.AppColors
import app.theme.Palette
import app.ui3.AnnotationItem
import com.beltedex.shared.util.TokenRegistry

/**
 * The settings' "Stay signed in on this device" switch, drawn by AnnotationItem's last kind (its badge, the two
 * lines and the switch): PrefsToggleHandler (kind 0) turns the registry's token persistence on or off, so that a
 * restart signs in again or asks for sign-in. The whole row toggles.
 */
@Composable
fun StaySignedInSetting() {
    val state = remember { mutableStateOf<Any?>(TokenRegistry.isPersistenceEnabled()) }
    val onChange = remember(state) { PrefsToggleHandler(state, 0) }
    val on = state.value as Boolean
    val colors = AppColors.current
    // The switch is white on the track while on, the muted thumb on the accent slot's colour while off.
    val palette = Palette(colors.textPrimary.value.toLong(), colors.textSecondary.value.toLong(), colors.primary.value.toLong(), colors.surfaceVariant.value.toLong())
    Box(Modifier.fillMaxWidth().toggleable(on, onValueChange = onChange)) {
        AnnotationItem(3, onChange, palette, on).invoke(currentComposer, 0)
    }
}
