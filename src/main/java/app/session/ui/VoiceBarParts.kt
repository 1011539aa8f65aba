/*
 * Draws the session's voice bar and holds the action that shows or hides its help. VoiceBarBody
 * reads the mic level, lesson progress and elapsed seconds from three ColorState holders as plain
 * numbers. It picks one status line from the connection, control-message and mute flags, and keeps
 * the typed draft as its own remembered state. Help visibility comes in as helpShown and is
 * toggled through onHelp. Each call of ContextAction flips the flag it holds, so two calls in a
 * row leave it as it was.
 */
package app.session.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.learn.ExamConfig
import app.learn.LessonPhase
import app.theme.AppColors
import state.ColorState

/** The voice bar's help button: shows or hides the bar's help (the context is the screen's, which keys it). */
class ContextAction(val context: Context, val helpVisible: MutableState<Boolean>, val kind: Int) : () -> Unit {
    override fun invoke() {
        // Toggles rather than sets, so the same action both opens and closes the help.
        helpVisible.value = !helpVisible.value
    }
}

/**
 * The session's voice bar: title and voice, the status (or the control message while there is
 * one), the mic level, the lesson's progress and time, then the controls: pause or resume, end,
 * settings, progress and help, and a field to type to the tutor.
 */
@Composable
fun VoiceBarBody(
    phase: LessonPhase, turn: ExamConfig?, connected: Boolean, muted: Boolean, showConfig: Boolean,
    statusText: String, levelState: ColorState, onEnd: () -> Unit, onPause: () -> Unit, onResume: () -> Unit,
    onSendText: (String) -> Unit, controlMessage: String?, showCaptions: Boolean, captionsEnabled: Boolean,
    alwaysOn: Boolean, progressState: ColorState, timerState: ColorState, voiceName: String, sessionTitle: String,
    volume: Float, onSettings: () -> Unit, onShowSettings: () -> Unit, onShowProgress: () -> Unit,
    helpShown: Boolean, onHelp: () -> Unit,
) {
    val colors = AppColors.current
    // A value that is not a Number, null included, reads as level 0; an Int 1 becomes 1f.
    val level = (levelState.value as? Number)?.toFloat() ?: 0f
    // Stays null for a non-numeric value, which leaves out the progress bar below.
    val progress = (progressState.value as? Number)?.toFloat()
    // Whole seconds, 0 when absent; 125 is shown as "2:05" by the format below.
    val seconds = (timerState.value as? Number)?.toInt() ?: 0
    // Lives only in this bar across recompositions; sending clears it.
    var draft by remember { mutableStateOf("") }
    Column(Modifier.fillMaxWidth().padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(sessionTitle, color = colors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                if (voiceName.isNotBlank()) Text(voiceName, color = colors.textSecondary, fontSize = 12.sp)
            }
            Text("%d:%02d".format(seconds / 60, seconds % 60), color = colors.textSecondary, fontSize = 12.sp)
        }
        // Checked in order, so a lost connection hides a control message, and a control message
        // hides the muted state.
        val status = when {
            !connected -> "Reconnecting…"
            controlMessage != null -> controlMessage
            muted -> "Muted"
            else -> statusText
        }
        Text(status, color = colors.textSecondary, fontSize = 13.sp)
        // Level and volume are each clamped to 0..1 before multiplying: level 0.8 at volume 0.5
        // fills 0.4, and a level of 3 still counts as 1.
        if (!muted && connected) LinearProgressIndicator({ level.coerceIn(0f, 1f) * volume.coerceIn(0f, 1f) }, Modifier.fillMaxWidth())
        if (progress != null) LinearProgressIndicator({ progress.coerceIn(0f, 1f) }, Modifier.fillMaxWidth(), color = colors.primary)
        if (showCaptions) Text(if (captionsEnabled) "Captions on" else "Captions off", color = colors.textSecondary, fontSize = 12.sp)
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
            // Either flag being IDLE counts as paused; a null turn is not IDLE, so it alone still
            // shows Pause.
            val paused = phase == LessonPhase.IDLE || turn == ExamConfig.IDLE
            TextButton(onClick = if (paused) onResume else onPause) { Text(if (paused) "Resume" else "Pause") }
            TextButton(onClick = onEnd) { Text("End", color = colors.danger) }
            // Runs onSettings before onShowSettings.
            if (showConfig) TextButton(onClick = { onSettings(); onShowSettings() }) { Text("Settings") }
            TextButton(onClick = onShowProgress) { Text("Progress") }
            TextButton(onClick = onHelp) { Text(if (helpShown) "Hide help" else "Help") }
        }
        if (helpShown) {
            // The hint depends on alwaysOn: speak freely, or tap the mic or type.
            Text(
                if (alwaysOn) "Your tutor is listening all the time: just speak." else "Tap the mic to speak, or type below.",
                color = colors.textSecondary, fontSize = 12.sp,
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(draft, { draft = it }, Modifier.weight(1f), placeholder = { Text("Type to your tutor") }, singleLine = true)
            // Sends the trimmed draft, so "  hi " goes out as "hi"; the button is disabled while
            // the draft is blank, so whitespace alone is never sent.
            Button(onClick = { onSendText(draft.trim()); draft = "" }, enabled = draft.isNotBlank()) { Text("Send") }
        }
    }
}
