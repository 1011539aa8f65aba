@file:[JvmName("SessionScreenKt") JvmMultifileClass]
package app.session.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// Members of the SessionScreenKt facade that the session's lambdas call and no file declares.

/** The value sheet of the session (playback speed): the value, its setter, and the dismiss action. */
@Composable
fun PaddedSection(value: Float, onValueChange: (Float) -> Any?, onDismiss: () -> Any?) =
    PlaybackSpeedSheet(value, { onValueChange(it) }, { onDismiss() })

/** Whether the teaching plan panel is open, read from its flag. */
fun isPlanExpanded(flag: MutableState<*>): Boolean = flag.value as Boolean
