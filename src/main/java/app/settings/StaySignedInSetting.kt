package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.beltedex.shared.util.TokenRegistry

/**
 * The settings' "Stay signed in on this device" switch: PrefsToggleHandler (kind 0) turns the
 * registry's token persistence on or off, so that a restart signs in again or asks for sign-in.
 */
@Composable
fun StaySignedInSetting() {
    val state = remember { mutableStateOf<Any?>(TokenRegistry.isPersistenceEnabled()) }
    val onChange = remember(state) { PrefsToggleHandler(state, 0) }
    val on = state.value as Boolean
    Row(Modifier.fillMaxWidth().toggleable(on, onValueChange = onChange), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text("Stay signed in on this device")
            Text("Turn off on a shared device \u2014 you'll sign in each time", style = MaterialTheme.typography.bodySmall)
        }
        Switch(on, null)
    }
}
