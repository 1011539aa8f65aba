/*
 * Turns session and UI state into the VoiceBarBody call. It derives interactivity from the
 * session's voice mode and wraps the settings and help holders in remembered actions. The other
 * constructor values pass through unchanged, including onEndSession, and both the built settings
 * action and onShowSettings are handed over.
 */
package app.session.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.beltedex.shared.voice.SessionView
import state.ColorState
import app.learn.ExamConfig
import app.learn.LessonPhase

class VoiceBarContent(
    val session: SessionView?,
    val cycle: LessonPhase,
    val sessionKind: ExamConfig?,
    val connected: Boolean,
    val muted: Boolean,
    val showConfig: Boolean,
    val statusText: String,
    val levelState: ColorState,
    val onEndSession: () -> Unit,
    val onPause: () -> Unit,
    val onResume: () -> Unit,
    val onSendText: (String) -> Unit,
    val controlMessage: String?,
    val showCaptions: Boolean,
    val captionsEnabled: Boolean,
    val progressState: ColorState,
    val timerState: ColorState,
    val voiceName: String,
    val sessionTitle: String,
    val volume: Float,
    val onShowSettings: () -> Unit,
    val onShowProgress: () -> Unit,
    val context: Context,
    val helpVisible: MutableState<Boolean>,
    val settingsOpen: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // True only for a non-null session whose voiceMode is exactly "always_on"; a null session
        // gives false.
        val isInteractive: Boolean = session?.voiceMode == "always_on"
        // Reading the value here makes this composable recompose when help visibility changes.
        val helpShown: Boolean = helpVisible.value
        // No keys, so the action stays bound to the first settingsOpen holder.
        val onSettings = remember { StateAction(settingsOpen, 22) }
        // Rebuilt only when the Context changes; a new helpVisible holder on its own does not
        // rebuild it.
        val onHelp = remember(context) { ContextAction(context, helpVisible, 2) }
        VoiceBarBody(
            cycle,
            sessionKind,
            connected,
            muted,
            showConfig,
            statusText,
            levelState,
            onEndSession,
            onPause,
            onResume,
            onSendText,
            controlMessage,
            showCaptions,
            captionsEnabled,
            isInteractive,
            progressState,
            timerState,
            voiceName,
            sessionTitle,
            volume,
            onSettings,
            onShowSettings,
            onShowProgress,
            helpShown,
            onHelp,
        )
    }
}
