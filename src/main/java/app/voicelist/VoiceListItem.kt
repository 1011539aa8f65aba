package app.voicelist

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.beltedex.shared.model.TutorVoice

/** One row of the voice list (ScreenContentBuilder kind 0): the voice's name and description. */
@Composable
fun VoiceListItem(kind: Int, entry: Any?, context: Context) {
    val voice = entry as? TutorVoice
    Column {
        Text(voice?.displayName ?: entry.toString(), style = MaterialTheme.typography.bodyLarge)
        if (voice != null && voice.voiceDescription.isNotBlank()) Text(voice.voiceDescription, style = MaterialTheme.typography.bodySmall)
    }
}
