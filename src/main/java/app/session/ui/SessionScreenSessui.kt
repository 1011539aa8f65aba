@file:[JvmName("SessionScreenKt") JvmMultifileClass]
package app.session.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

// Members of the SessionScreenKt facade that the session's lambdas call and no file declares.

/** The value sheet of the session (playback speed): the value, its setter, and the dismiss action. */
@Composable
fun PaddedSection(value: Float, onValueChange: (Float) -> Any?, onDismiss: () -> Any?) =
    PlaybackSpeedSheet(value, { onValueChange(it) }, { onDismiss() })

/** Whether the teaching plan panel is open, read from its flag. */
fun isPlanExpanded(flag: MutableState<*>): Boolean = flag.value as Boolean

/**
 * [drawSessionCard] for a caller that draws in compiled form: the colour as its packed value, the
 * composer, $changed and $default words handed in (bit 6 of the defaults leaves out the press scale).
 */
fun drawSessionCard(
    icon: ImageVector, selected: Boolean, selectedColor: Long, enabled: Boolean, contentDescription: String,
    onTap: () -> Unit, pressScale: State<Float>?, composer: Composer, changed: Int, defaults: Int,
) = runComposable(composer, changed) {
    drawSessionCard(icon, selected, Color(selectedColor.toULong()), enabled, contentDescription, onTap,
        if (defaults and 64 != 0) null else pressScale)
}

/** A small text link that opens or closes a section. */
@Composable
fun CollapseLink(label: String, onClick: () -> Unit) {
    Text(label, Modifier.clickable(onClick = onClick).padding(vertical = 6.dp), color = AppColors.current.primary, fontSize = 13.sp)
}
