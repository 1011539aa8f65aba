package app.voicelist

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import com.beltedex.shared.model.TutorVoice

/** What a tap on a voice row does; the tutor_voice screen provides it (it assigns the voice). */
val LocalVoiceChoice = staticCompositionLocalOf<(TutorVoice) -> Unit> { {} }

/** One row of the voice list (ScreenContentBuilder kind 0): the voice's name and description; a tap chooses it. */
@Composable
fun VoiceListItem(kind: Int, entry: Any?, context: Context) {
    val voice = entry as? TutorVoice
    val choose = LocalVoiceChoice.current
    Column(Modifier.fillMaxWidth().clickable(enabled = voice != null) { choose(voice!!) }) {
        Text(voice?.displayName ?: entry.toString(), style = MaterialTheme.typography.bodyLarge)
        if (voice != null && voice.voiceDescription.isNotBlank()) Text(voice.voiceDescription, style = MaterialTheme.typography.bodySmall)
    }
}
