/*
 * Builds the same VoiceBarBody call as VoiceBarContent from the same inputs, with two differences.
 * onEndSession is wrapped in a remembered CallbackAction, and the settings and help actions get
 * different integer arguments.
 */
package app.session.ui

import actions.CallbackAction
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.beltedex.shared.voice.SessionView
import state.ColorState
import app.learn.ExamConfig
import app.learn.LessonPhase

class VoiceBarOverlayContent(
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
        // True only for a non-null session whose voiceMode is exactly "always_on".
        val isInteractive: Boolean = session?.voiceMode == "always_on"
        val helpShown: Boolean = helpVisible.value
        // Keyed on the callback, so passing a new lambda instance on each recomposition rebuilds
        // the wrapper each time.
        val onEnd = remember(onEndSession) { CallbackAction(onEndSession, 9) }
        // No keys, so the action stays bound to the first settingsOpen holder.
        val onSettings = remember { StateAction(settingsOpen, 14) }
        // Rebuilt only when the Context changes, not when helpVisible is replaced.
        val onHelp = remember(context) { ContextAction(context, helpVisible, 1) }
        // Arguments are positional, so their order must match VoiceBarBody's parameters; onEnd
        // takes the end-session slot.
        VoiceBarBody(
            cycle,
            sessionKind,
            connected,
            muted,
            showConfig,
            statusText,
            levelState,
            onEnd,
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
