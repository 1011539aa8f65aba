package avatar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.notebook.ui.TutorAvatar

/** What the tutor is doing, as its avatar shows it. */
enum class SpeakerPhase { Idle, Listening, Thinking, Speaking }

/**
 * The tutor's avatar (TutorAvatar.Avatar): the first letter of its voice's name on a gradient
 * circle, ringed by what it is doing, with the name beside it. Clickable when [onClick] is given.
 */
@Composable
fun SpeakerAvatar(name: String?, phase: SpeakerPhase, onClick: (() -> Unit)?) {
    Box(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier) {
        TutorAvatar.Avatar(name, phase, Modifier, currentComposer, 0)
    }
}
