/*
 * Draws the voice header from four untyped states and refreshes them in place. The refresh
 * coroutine writes the busy flag, the active voices, the default voice id and the quota, and the
 * next recomposition reads them again to find the current voice and the minutes left.
 */
package app.doubts.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.repo.BelteDexRepo
import com.beltedex.shared.model.TutorVoice
import com.beltedex.shared.model.VallaVikSnapshot
import com.beltedex.shared.repository.VoiceQuota
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The voice list's header (ScreenContentBuilder kind 0): the current voice and the minutes left, and a refresh that reloads both. */
@Composable
fun VoiceSettingsHeader(
    scope: CoroutineScope, repository: BelteDexRepo, busyState: MutableState<Any?>, voicesState: MutableState<Any?>,
    defaultVoiceState: MutableState<Any?>, quotaState: MutableState<Any?>, kind: Int,
) {
    // Anything but a list, null included before the first load, counts as no voices.
    val voices = voicesState.value as? List<*> ?: emptyList<Any?>()
    // Only active voices are matched, so a default voice that is inactive or not loaded yet gives
    // null and no Current line.
    val current = voices.filterIsInstance<TutorVoice>().firstOrNull { it.id == defaultVoiceState.value }
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text("Tutor voice", style = MaterialTheme.typography.titleMedium)
            // While busy, the spinner takes the button's place, so a second refresh cannot start
            // during a reload.
            if (busyState.value == true) CircularProgressIndicator()
            else TextButton(onClick = {
                scope.launch {
                    busyState.value = true
                    val response = repository.listVoices()
                    voicesState.value = response.voices.filter { it.isActive }
                    defaultVoiceState.value = response.defaultVoiceId
                    // A failed quota lookup clears the quota to null and hides the minutes line,
                    // whereas loadLibraryDocuments keeps the old quota.
                    quotaState.value = runCatching { repository.getVoiceQuota() }.getOrNull()
                    // The flag is cleared only after every state is written, so the spinner covers
                    // the whole reload.
                    busyState.value = false
                }
            }) { Text("Refresh") }
        }
        // The minutes below are truncated, so 12.7 shows as "12 minutes left".
        if (current != null) Text("Current: ${current.displayName}")
        (quotaState.value as? VoiceQuota)?.let { Text("${it.minutesRemaining.toInt()} minutes left") }
    }
}

/** material3's lerp, as the checkbox drawing (kind 1) calls it. */
internal fun interpolate(start: Float, stop: Float, fraction: Float): Float = (1 - fraction) * start + fraction * stop

/** The map's nodes, as the list's kind 3 reads them: the snapshot's memory units. */
internal val VallaVikSnapshot.nodes get() = memoryUnits
