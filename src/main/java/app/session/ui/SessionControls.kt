/*
 * Renders a session's bottom control area in Jetpack Compose: an optional title, a live or
 * last-heard caption (or a hint when there is no caption), an optional text input row, and a bar
 * with a tappable status label, a playback-speed chip and round action buttons. SessionControls
 * takes every value and callback through its constructor and draws them when invoked as a
 * composable. Its only state of its own is the last non-null spoken phrase. The input row's
 * visibility and draft text live in MutableState objects passed in, so the Send button, the
 * keyboard button and the caller all read and write the same values, and every user action leaves
 * through the supplied lambdas.
 */
package app.session.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ClosedCaption
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.outlined.ClosedCaptionOff
import androidx.compose.material.icons.outlined.Keyboard
import androidx.compose.material.icons.outlined.PanTool
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.VoiceActiveIcon
import app.theme.AppColors
import app.theme.borderColor
import app.theme.mutedTextColor
import kotlinx.coroutines.flow.StateFlow

/**
 * Plain holder of inputs; nullable callbacks (onStatusClick, onRaiseHand, onCaptionsToggle) decide
 * whether their control appears or reacts at all, while the two MutableState fields are written
 * from inside invoke.
 */
class SessionControls(
    val title: String?,
    val speechSource: StateFlow<String?>?,
    val listening: Boolean,
    val hint: String,
    val colors: AppColors,
    val speakerOn: Boolean,
    val inputVisible: MutableState<Boolean>,
    val messageDraft: MutableState<String>,
    val onAction: (String) -> Unit,
    val inputFocus: FocusRequester,
    val tutor: String,
    val onStatusClick: (() -> Unit)?,
    val status: Pair<String, Color>,
    val onSpeedChange: () -> Unit,
    val onRaiseHand: (() -> Unit)?,
    val micOn: Boolean,
    val muted: Boolean,
    val paused: Boolean,
    val ended: Boolean,
    val onMuteClick: () -> Unit,
    val micLevel: State<Float>?,
    val onResume: () -> Unit,
    val onPause: () -> Unit,
    val onCaptionsToggle: (() -> Unit)?,
    val captionsOn: Boolean,
    val playbackSpeedValue: Float,
) {

    /**
     * Being an operator invoke, an instance is drawn by calling it like a function, e.g.
     * controls() inside another composable.
     */
    @Composable
    operator fun invoke() {
        Column(Modifier.fillMaxWidth()) {
            // When title turns null the block animates out while still composing, so orEmpty keeps
            // the fading Text valid with an empty string.
            AnimatedVisibility(visible = !title.isNullOrBlank()) {
                Text(
                    text = title.orEmpty(),
                    color = colors.primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                )
            }

            // Collection happens only when a source is given; with no source, spoken is always
            // null and the caption can only come from heard.
            val spoken = speechSource?.collectAsState()?.value
            // Remembered across recompositions, this keeps the most recent non-null phrase after
            // the source goes back to null.
            val heard = remember { mutableStateOf<String?>(null) }
            LaunchedEffect(spoken) {
                // Null emissions are ignored, so a finished phrase stays in heard instead of being
                // wiped.
                if (spoken != null) heard.value = spoken
            }
            LaunchedEffect(listening) {
                // Each switch of listening to true drops the remembered phrase, so the "Heard:"
                // fallback does not carry over into the next listening turn.
                if (listening) heard.value = null
            }

            // Falls back to the last heard phrase when nothing is being spoken right now.
            val caption = spoken ?: heard.value?.takeIf { speakerOn }?.let { "Heard: $it" }

            // Example: spoken = null, heard = "hello", speakerOn = true gives "Heard: hello"; with
            // speakerOn = false the caption is null and this line hides.
            AnimatedVisibility(visible = !caption.isNullOrBlank()) {
                Text(
                    text = caption.orEmpty(),
                    color = colors.secondary,
                    fontSize = 13.sp,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                )
            }
            // Shown only while there is no caption, so at most one of the caption and the hint is
            // visible at a time.
            AnimatedVisibility(visible = hint.isNotBlank() && caption.isNullOrBlank()) {
                Text(
                    text = hint,
                    color = mutedTextColor(),
                    fontSize = 12.sp,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                )
            }
            // Visibility is read from the shared state, so either the keyboard button or the
            // caller can open or close this row.
            AnimatedVisibility(visible = inputVisible.value) {
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    OutlinedTextField(
                        value = messageDraft.value,
                        onValueChange = { messageDraft.value = it },
                        modifier = Modifier.weight(1f).focusRequester(inputFocus),
                        placeholder = { Text("Type a message") },
                        singleLine = true,
                    )
                    // Whitespace-only drafts are ignored and leave the row open; otherwise the
                    // trimmed text is sent, then the draft is cleared and the row hidden, in that
                    // order so onAction gets the text before it is erased.
                    TextButton(onClick = {
                        val text = messageDraft.value.trim()
                        if (text.isNotEmpty()) {
                            onAction(text)
                            messageDraft.value = ""
                            inputVisible.value = false
                        }
                    }) {
                        Text("Send")
                    }
                }
            }

            // Bottom bar; navigationBarsPadding keeps the controls above the system navigation bar
            // and heightIn guarantees at least 64dp.
            Row(
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = 64.dp)
                    .padding(horizontal = 14.dp, vertical = 8.dp)
                    .navigationBarsPadding(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The status row only reacts to taps while the tutor is speaking loudly.
                val statusClickable = speakerOn && tutor == "LOUD" && onStatusClick != null
                // weight(1f) lets the status take all leftover width, pushing the button group to
                // the end; clip comes before clickable so the press ripple follows the rounded
                // corners.
                Row(
                    Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(10.dp))
                        .clickable(enabled = statusClickable) { onStatusClick?.invoke() }
                        .padding(vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // status.second colours this 8dp dot and status.first is the single-line
                    // label, ellipsized when the bar is narrow.
                    Box(Modifier.size(8.dp).background(status.second, CircleShape))
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = status.first,
                        color = mutedTextColor(),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The chip itself only reports taps through onSpeedChange; the new value
                    // arrives back as playbackSpeedValue.
                    Box(
                        Modifier
                            .heightIn(min = 48.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .clickable(onClickLabel = "Playback speed") { onSpeedChange() },
                        contentAlignment = Alignment.Center,
                    ) {
                        // Exact float comparison: 1.0f draws a transparent chip with muted "1.0x",
                        // while e.g. 1.5f draws "1.5x" in the accent colour on a 12% accent tint.
                        Surface(
                            shape = CircleShape,
                            color = if (playbackSpeedValue == 1.0f) Color.Transparent else colors.accent.copy(alpha = 0.12f),
                            border = BorderStroke(1.dp, borderColor()),
                        ) {
                            Text(
                                text = "${playbackSpeedValue}x",
                                color = if (playbackSpeedValue == 1.0f) mutedTextColor() else colors.accent,
                                fontSize = 12.sp,
                                modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                            )
                        }
                    }

                    // The button exists only when a callback is supplied, so passing null removes
                    // it rather than disabling it.
                    if (onRaiseHand != null) {
                        SessionControlButton(
                            Icons.Outlined.PanTool,
                            false,
                            colors.secondary,
                            true,
                            "Raise hand \u2014 ask a side question",
                            onRaiseHand,
                        )
                    }

                    // Only this button gets micLevel; its fourth argument is true only when the
                    // speaker is off and the session is neither paused nor ended, and muted takes
                    // colour and label priority over micOn.
                    SessionControlButton(
                        if (micOn) VoiceActiveIcon else Icons.Filled.Mic,
                        muted || micOn,
                        if (muted) colors.error else colors.primary,
                        !speakerOn && !paused && !ended,
                        if (muted) "Unmute microphone" else "Mute microphone \u2014 tutor won't hear you",
                        onMuteClick,
                        micLevel,
                    )

                    // One button drives both directions: the icon, label and handler all switch on
                    // paused, and its fourth argument goes false once the session has ended.
                    SessionControlButton(
                        if (paused) Icons.Filled.PlayArrow else Icons.Filled.Pause,
                        paused,
                        colors.primary,
                        !ended,
                        if (paused) "Resume session" else "Pause session",
                        { if (paused) onResume() else onPause() },
                    )

                    // Shown only when a toggle callback is given; captionsOn picks both the filled
                    // or outlined icon and the label.
                    if (onCaptionsToggle != null) {
                        SessionControlButton(
                            if (captionsOn) Icons.Filled.ClosedCaption else Icons.Outlined.ClosedCaptionOff,
                            captionsOn,
                            colors.secondary,
                            true,
                            if (captionsOn) "Hide captions" else "Show captions",
                            onCaptionsToggle,
                        )
                    }

                    SessionControlButton(
                        Icons.Outlined.Keyboard,
                        inputVisible.value,
                        colors.accent,
                        true,
                        "Type a message",
                        {
                            // Computing the new value once keeps the visibility write and the
                            // draft reset consistent; closing the row discards any unsent draft,
                            // while opening it leaves the draft as it was.
                            val show = !inputVisible.value
                            inputVisible.value = show
                            if (!show) messageDraft.value = ""
                        },
                    )
                }
            }
        }
    }
}
