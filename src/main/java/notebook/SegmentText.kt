package notebook

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import caption.spokenChars
import com.beltedex.shared.voice.TurnTimingMap

/**
 * A segment's prose on the notebook page at [fontScale] times the body size. Once playback has
 * [started], the part already spoken at [positionMs] is in the primary colour and the rest in the
 * text colour; before that all of it is in the text colour.
 */
@Composable
fun SegmentText(prose: String, positionMs: Long, timing: TurnTimingMap?, fontScale: Float, started: Boolean) {
    val colors = AppColors.current
    val spoken = if (started) spokenChars(prose, positionMs, timing) else 0
    val text = buildAnnotatedString {
        withStyle(SpanStyle(color = colors.primary)) { append(prose.substring(0, spoken)) }
        withStyle(SpanStyle(color = colors.textPrimary)) { append(prose.substring(spoken)) }
    }
    Text(text, Modifier.fillMaxWidth().padding(vertical = 4.dp), fontSize = (16f * fontScale).sp, lineHeight = (24f * fontScale).sp)
}
