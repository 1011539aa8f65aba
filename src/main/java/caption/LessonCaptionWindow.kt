package caption

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import app.session.ui.runComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.narration.spokenCharsAt
import app.theme.AppColors
import com.beltedex.shared.util.MathDisplay
import com.beltedex.shared.voice.TurnTimingMap

/**
 * How many characters of [text] the speaker has reached at [positionMs]: by the turn's timing
 * where there is one, else at the timing's default pace, stretched by the turn's [pacing] ratio.
 */
fun spokenChars(text: String, positionMs: Long, timing: TurnTimingMap?, pacing: Float = 1f): Int =
    if (positionMs <= 0) 0 else spokenCharsAt(positionMs, timing, pacing, text.length)

/**
 * [CaptionWindow] for a caller that draws in compiled form and hands in its composer (the
 * caption lambdas of the session's animated content).
 */
fun LessonCaptionWindow(text: String, positionMs: Long, timing: TurnTimingMap?, pacing: Float, boxed: Boolean, composer: Composer, changed: Int) =
    runComposable(composer, changed) { CaptionWindow(text, positionMs, timing, pacing, boxed) }

/**
 * The caption of what the tutor is saying, its math as [MathDisplay] shows it: the words spoken so far
 * (by the turn's timing at its [pacing], the turn's pacingRatio) in full colour, the rest dimmed, on a
 * dark rounded backing when [boxed].
 */
@Composable
fun CaptionWindow(text: String, positionMs: Long, timing: TurnTimingMap?, pacing: Float, boxed: Boolean) {
    val colors = AppColors.current
    val shown = remember(text) { MathDisplay.toDisplay(text) }
    val spoken = MathDisplay.displayLength(text, spokenChars(text, positionMs, timing, pacing), shown)
    val full = if (boxed) Color.White else colors.textPrimary
    val caption = buildAnnotatedString {
        withStyle(SpanStyle(color = full)) { append(shown.substring(0, spoken)) }
        withStyle(SpanStyle(color = full.copy(alpha = 0.55f))) { append(shown.substring(spoken)) }
    }
    var modifier: Modifier = Modifier
    if (boxed) modifier = modifier.background(Color.Black.copy(alpha = 0.7f), RoundedCornerShape(8.dp))
    Text(caption, modifier.padding(horizontal = 12.dp, vertical = 6.dp), fontSize = 15.sp)
}
